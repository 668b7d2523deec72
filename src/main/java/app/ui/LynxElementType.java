/*
 * Maps an integer id to a UI element tag name, three boolean constructor flags and the factories
 * that build that element's widget and layout node. The constructor derives the name and the flag
 * bits from the id and keeps the id in variant. Four overridden factory methods then switch on
 * variant to pick a static helper, and fall back to the LynxElementBase behaviour for ids they do
 * not list. Several ids share a tag name but reach different helpers or constructor overloads, so
 * variant, not the name, decides what gets built. Ids outside every listed case get the name
 * "x-foldview-pro", all-false flags and the base-class factories.
 */
package app.ui;

import com.bytedance.ies.xelement.LynxImpressionView;
import com.bytedance.ies.xelement.LynxNestedScrollView;
import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.bytedance.ies.xelement.LynxRefreshFooter;
import com.bytedance.ies.xelement.LynxRefreshHeader;
import com.bytedance.ies.xelement.LynxSeekerManager;
import com.bytedance.ies.xelement.alphavideo.LynxAlphaVideo;
import com.bytedance.ies.xelement.banner.LynxSwiperItemView;
import com.bytedance.ies.xelement.banner.LynxSwiperView;
import com.bytedance.ies.xelement.blockevent.LynxBlockTouchView;
import com.bytedance.ies.xelement.blur.UIBlurView;
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView;
import com.bytedance.ies.xelement.input.AutoHeightInputShadowNode;
import com.bytedance.ies.xelement.input.LynxInputView;
import com.bytedance.ies.xelement.input.LynxInputViewLegacy;
import com.bytedance.ies.xelement.input.LynxTextAreaView;
import com.bytedance.ies.xelement.overlay.LynxOverlayViewProxy;
import com.bytedance.ies.xelement.overlay.ng.LynxOverlayViewProxyNG;
import com.bytedance.ies.xelement.overlay.ng.OverlayShadowNodeNG;
import com.bytedance.ies.xelement.pickview.LynxPickView;
import com.bytedance.ies.xelement.pickview.LynxPickerViewColumn;
import com.bytedance.ies.xelement.reveal.LynxRevealInnerLeft;
import com.bytedance.ies.xelement.reveal.LynxRevealInnerRight;
import com.bytedance.ies.xelement.reveal.LynxRevealView;
import com.bytedance.ies.xelement.text.inlineimage.LynxInlineImageShadowNode;
import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.bytedance.ies.xelement.text.inlinetruncation.LynxInlineTruncationShadowNode;
import com.bytedance.ies.xelement.text.text.LynxTextShadowNode;
import com.bytedance.ies.xelement.text.text.LynxTextUI;
import com.bytedance.ies.xelement.viewpager.LynxFoldView;
import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldToolbar;
import com.bytedance.ies.xelement.viewpager.childitem.LynxTabbarItem;
import com.bytedance.lynx.hybrid.LynxSkeletonUI;
import com.bytedance.xelement.markdown.Markdown;
import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.bytedance.xelement.markdown.MarkdownUI;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.InlineTextShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.InlineTruncationShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.RawTextShadowNode;
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.frame.FrameShadowNode;
import com.zenlafen.tasm.behavior.ui.frame.UIFrame;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.zenlafen.tasm.behavior.ui.list.UIListItem;
import com.zenlafen.tasm.behavior.ui.list.container.UIListContainer;
import com.zenlafen.tasm.behavior.ui.scroll.LynxUIScrollView;
import com.zenlafen.tasm.behavior.ui.scroll.UIBounceView;
import com.zenlafen.tasm.behavior.ui.scroll.UIScrollView;
import com.zenlafen.tasm.behavior.ui.swiper.SwiperShadowNode;
import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;
import com.zenlafen.tasm.behavior.ui.text.FlattenUIText;
import com.zenlafen.tasm.behavior.ui.text.UIText;
import com.zenlafen.tasm.behavior.ui.view.UIComponent;
import com.zenlafen.tasm.behavior.ui.view.UIView;
import com.zenlafen.xelement.overlay.LynxUIOverlayNG;
import com.zenlafen.xelement.overlay.LynxUIOverlayNGShadowNode;
import com.ss.android.ugc.aweme.base.xelements.LynxUILive;

import app.lynx.LynxContext;

/**
 * Every factory override here is final, so a subclass cannot change how an id is routed to its
 * widget or shadow node.
 */
public class LynxElementType extends LynxElementBase {
    /**
     * Kept because the tag name alone cannot identify the variant: ids 1 and 54 both yield
     * "x-swiper", and 10, 24 and 70 all yield "x-markdown", yet each id may take its own path.
     */
    public final int variant;

    /**
     * Accepts any int without checking it. Ids with no case of their own fall to the default
     * branches, which give the name "x-foldview-pro", a flag value of 0 and the base-class
     * factories.
     */
    public LynxElementType(int id) {
        // Unpacks the flag value bit by bit into the three boolean arguments. For id 33, flags
        // returns 3, so the arguments are true, true, false. For id 8 it returns 4, giving false,
        // false, true. For an id that flags does not list, all three are false.
        super(elementName(id), (flags(id) & 1) != 0, (flags(id) & 2) != 0, (flags(id) & 4) != 0);
        // Assigned only after the LynxElementBase constructor returns. Until then variant reads 0,
        // so any switch-based override invoked during base construction would act as it does for
        // id 0.
        this.variant = id;
    }

    /**
     * Returns the tag name for an id, and the mapping is many-to-one. Grouped cases give one name
     * to several ids, such as 15 and 44 for "x-picker-view-column". Some names also repeat across
     * separate cases, such as "input" for 7 and 78, and "x-blur-view" for 5 and 61.
     */
    private static String elementName(int id) {
        switch (id) {
            case 0:
                return "x-alpha-video";
            case 1:
                return "x-swiper";
            case 2:
            case 59:
                return "swiper-item";
            case 3:
            case 58:
                return "x-swiper-item";
            case 4:
            case 50:
                return "x-block-touch";
            case 5:
                return "x-blur-view";
            case 6:
                return "lottie-view";
            case 7:
                return "input";
            case 8:
                return "x-textarea";
            case 9:
            case 76:
                return "x-input";
            case 10:
            case 24:
            case 70:
                return "x-markdown";
            case 11:
            case 77:
                return "x-nested-scroll-view";
            case 12:
                return "nested-scroll-view";
            case 13:
            case 69:
                return "x-overlay";
            case 14:
                return "x-overlay-ng";
            case 15:
            case 44:
                return "x-picker-view-column";
            case 16:
            case 47:
                return "x-picker-view";
            case 17:
                return "x-refresh-view";
            case 18:
            case 72:
                return "x-refresh-header";
            case 19:
            case 74:
                return "x-refresh-footer";
            case 20:
                return "x-text";
            case 21:
            case 66:
                return "x-inline-image";
            case 22:
            case 68:
                return "x-inline-truncation";
            case 23:
            case 63:
                return "x-inline-text";
            case 25:
                return "scroll-view-new-arch";
            case 26:
            case 31:
                return "frame";
            case 27:
                return "swiper";
            case 28:
                return "overlay";
            case 29:
                return "list-item";
            case 30:
                return "list-container";
            case 32:
                return "view";
            case 33:
                return "text";
            case 34:
                return "raw-text";
            case 35:
                return "inline-text";
            case 36:
                return "inline-truncation";
            case 37:
                return "scroll-view";
            case 38:
                return "bounce-view";
            case 39:
                return "component";
            case 40:
                return "list";
            case 41:
                return "x-video-seek";
            case 42:
                return "x-live-ng";
            case 43:
                return "spark-skeleton";
            case 45:
                return "picker-view-column";
            case 46:
                return "x-foldview-toolbar-ng";
            case 67:
                return "x-foldview-toolbar-pro";
            case 48:
                return "x-viewpager-pro";
            case 49:
                return "picker-view";
            case 51:
                return "x-tabbar-pro";
            case 52:
            case 60:
                return "x-tabbar";
            case 53:
                return "x-tabbar-item-pro";
            case 54:
                return "x-swiper";
            case 55:
            case 62:
                return "x-tabbar-item";
            case 56:
                return "swiper";
            case 57:
            case 64:
                return "x-viewpager";
            case 61:
                return "x-blur-view";
            case 65:
                return "x-impression-view";
            case 71:
                return "x-reveal-view";
            case 73:
                return "x-reveal-view-inner-left";
            case 75:
                return "x-reveal-view-inner-right";
            case 78:
                return "input";
            case 79:
            // Case 79 shares this branch, so 79 and every unlisted id, including negative ones and
            // ids above 79, yield "x-foldview-pro".
            default:
                return "x-foldview-pro";
        }
    }

    // Packs the three boolean constructor flags into bits 1, 2 and 4.
    private static int flags(int id) {
        // Only four values come back: 2 sets just the second argument, 4 just the third, 3 the
        // first and second, and 0 none. No id sets the first and third together.
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 24:
            case 26:
            case 27:
            case 29:
            case 30:
            case 31:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 40:
            case 48:
            case 51:
            case 53:
            case 54:
            case 56:
            case 58:
            case 59:
            case 72:
            case 74:
                return 2;
            // Ids 8 ("x-textarea") and 9 ("x-input") are the only ones with bit 4 set. Id 76, also
            // named "x-input", gets 0, so the flags follow the id and not the name.
            case 8:
            case 9:
                return 4;
            // Ids 32, 33 and 39 are the only ones with bit 1 set, and they are also exactly the
            // ids that createFlattenUI handles itself.
            case 32:
            case 33:
            case 39:
                return 3;
            default:
                // Every id not listed passes false for all three flags, including 0, 5, 6, 7, 13
                // and 14 and all ids above 79.
                return 0;
        }
    }


    /**
     * Used by createFlattenUI for id 39 ("component"). It builds the same plain LynxFlattenUI as
     * createFlatUI, not a component-specific class.
     */
    public static final LynxFlattenUI createFlatComponentUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxFlattenUI(lynxContext, obj);
    }

    /**
     * Used by createFlattenUI for id 33 ("text"). It is the only flatten helper that returns the
     * FlattenUIText subclass.
     */
    public static final LynxFlattenUI createFlatTextUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new FlattenUIText(lynxContext, obj);
    }

    /**
     * Used by createFlattenUI for id 32 ("view").
     */
    public static final LynxFlattenUI createFlatUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxFlattenUI(lynxContext, obj);
    }

    /**
     * Reached through dispatchUIWithData for id 0 ("x-alpha-video"), forwarding the caller's data
     * object to the widget constructor.
     */
    public static final LynxUI createAlphaVideoWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxAlphaVideo(lynxContext, obj);
    }

    /**
     * Reached through dispatchUI for id 50. It builds the same widget as createBlockTouchView,
     * which serves id 4; both ids are named "x-block-touch".
     */
    public static final LynxUI createBlockTouchViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxBlockTouchView(lynxContext);
    }

    public static final LynxUI createBlockTouchView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxBlockTouchView(lynxContext);
    }

    /**
     * Reached through dispatchUIWithData for id 5 ("x-blur-view") and forwards the caller's data.
     */
    public static final LynxUI createBlurViewWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIBlurView<>(lynxContext, obj);
    }

    /**
     * Reached through dispatchUI for id 61, also named "x-blur-view". That path has no data
     * argument, so null goes where createBlurViewWithData passes the data object.
     */
    public static final LynxUI createBlurView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new UIBlurView<>(lynxContext, null);
    }

    /**
     * Serves id 38 ("bounce-view") from dispatchUIWithData.
     */
    public static final LynxUI createBounceViewUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIBounceView(lynxContext, obj);
    }

    /**
     * Serves id 39 ("component") from dispatchUIWithData. The flattened form of the same id comes
     * from createFlatComponentUI.
     */
    public static final LynxUI createComponentUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIComponent(lynxContext, obj);
    }

    /**
     * Serves id 67 ("x-foldview-toolbar-pro") from dispatchUI.
     */
    public static final LynxUI createFoldToolbarAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxFoldToolbar(lynxContext);
    }

    /**
     * Serves id 46 ("x-foldview-toolbar-ng"). It uses the same class as createFoldToolbarAlt; only
     * the tag name of the id that reaches each helper differs.
     */
    public static final LynxUI createFoldToolbar(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxFoldToolbar(lynxContext);
    }

    /**
     * Serves id 79 ("x-foldview-pro") from dispatchUI and passes null as the second constructor
     * argument. Unlisted ids share that tag name but are not routed here; they reach the
     * base-class dispatchUI instead.
     */
    public static final LynxUI createFoldView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxFoldView(lynxContext, null);
    }

    /**
     * Serves id 31, while createFrameUI serves id 26. Both ids are named "frame", and
     * createShadowNode also gives both a FrameShadowNode.
     */
    public static final LynxUI createFrameUIAlt(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIFrame(lynxContext, obj);
    }

    public static final LynxUI createFrameUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIFrame(lynxContext, obj);
    }

    /**
     * Serves id 65 ("x-impression-view") from dispatchUI.
     */
    public static final LynxUI createImpressionView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxImpressionView(lynxContext);
    }

    /**
     * Serves id 78, named "input". Id 7 has the same name but gets LynxInputViewLegacy from
     * createLegacyInputView instead.
     */
    public static final LynxUI createInputViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxInputView(lynxContext);
    }

    /**
     * Serves id 9 ("x-input") through the data-taking constructor. Id 76, with the same name, uses
     * createInputView, which passes no data.
     */
    public static final LynxUI createInputViewWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxInputView(lynxContext, obj);
    }

    public static final LynxUI createInputView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxInputView(lynxContext);
    }

    /**
     * Serves id 37 ("scroll-view") with UIScrollView. Id 25 ("scroll-view-new-arch") instead gets
     * LynxUIScrollView from createScrollView.
     */
    public static final LynxUI createScrollViewUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIScrollView(lynxContext, obj);
    }

    /**
     * Serves id 7 ("input") from dispatchUIWithData and forwards the caller's data to the legacy
     * input widget.
     */
    public static final LynxUI createLegacyInputView(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxInputViewLegacy(lynxContext, obj);
    }

    /**
     * Together with createListItemUI and createListUI, this helper serves ids 30, 29 and 40
     * ("list-container", "list-item", "list"), all through dispatchUIWithData.
     */
    public static final LynxUI createListContainerUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIListContainer(lynxContext, obj);
    }

    public static final LynxUI createListItemUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIListItem(lynxContext, obj);
    }

    public static final LynxUI createListUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIList(lynxContext, obj);
    }

    /**
     * Serves id 42 ("x-live-ng") from dispatchUI.
     */
    public static final LynxUI createLiveView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxUILive(lynxContext);
    }

    /**
     * Serves id 6 ("lottie-view") from dispatchUI.
     */
    public static final LynxUI createLottieView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxBytedLottieView(lynxContext);
    }

    /**
     * Serves id 24, one of the three "x-markdown" ids. Its shadow node comes from
     * createMarkdownShadowNodeAlt.
     */
    public static final LynxUI createMarkdownViewWithDataAlt(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new MarkdownUI(lynxContext, obj);
    }

    /**
     * Serves id 10 ("x-markdown"). Its shadow node comes from createMarkdownShadowNode.
     */
    public static final LynxUI createMarkdownViewWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new MarkdownUI(lynxContext, obj);
    }

    /**
     * Serves id 70, the only markdown id routed through dispatchUI. Markdown.ensureInitialized()
     * runs before the MarkdownUI is constructed. The data-taking helpers used for ids 10 and 24 do
     * not make that call.
     */
    public static final LynxUI createMarkdownView(LynxElementType lynxElementType, LynxContext lynxContext) {
        Markdown.ensureInitialized();
        return new MarkdownUI(lynxContext);
    }

    /**
     * Serves id 12 ("nested-scroll-view"). createNestedScrollViewWithData serves id 11 and
     * createNestedScrollView serves id 77, both named "x-nested-scroll-view".
     */
    public static final LynxUI createNestedScrollViewWithDataAlt(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxNestedScrollView(lynxContext, obj);
    }

    public static final LynxUI createNestedScrollViewWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxNestedScrollView(lynxContext, obj);
    }

    public static final LynxUI createNestedScrollView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxNestedScrollView(lynxContext);
    }

    /**
     * Serves id 28 ("overlay") from dispatchUIWithData. createShadowNode pairs this id with
     * LynxUIOverlayNGShadowNode.
     */
    public static final LynxUI createOverlayNGUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxUIOverlayNG(lynxContext, obj);
    }

    /**
     * Serves id 14 ("x-overlay-ng"). Its shadow node is OverlayShadowNodeNG, a different class
     * from the one id 28 uses.
     */
    public static final LynxUI createOverlayProxyNG(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxOverlayViewProxyNG(lynxContext, obj);
    }

    /**
     * Serves id 13 ("x-overlay") and forwards the caller's data.
     */
    public static final LynxUI createOverlayProxyWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxOverlayViewProxy(lynxContext, obj);
    }

    /**
     * Serves id 69, also named "x-overlay", through dispatchUI, passing null as the data argument.
     */
    public static final LynxUI createOverlayProxy(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxOverlayViewProxy(lynxContext, null);
    }

    /**
     * Serves id 16 ("x-picker-view") from dispatchUIWithData.
     */
    public static final LynxUI createPickViewWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxPickView(lynxContext, obj);
    }

    /**
     * Serves id 49 ("picker-view"). createPickView serves id 47 ("x-picker-view") with the same
     * constructor.
     */
    public static final LynxUI createPickViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxPickView(lynxContext);
    }

    public static final LynxUI createPickView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxPickView(lynxContext);
    }

    /**
     * Serves id 15 ("x-picker-view-column"). It passes null as the second argument and the
     * caller's data as the third.
     */
    public static final LynxUI createPickerColumnWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxPickerViewColumn(lynxContext, null, obj);
    }

    /**
     * Serves id 45 ("picker-view-column"). Each call supplies a newly created PickerDataSourceTwo
     * and null data.
     */
    public static final LynxUI createPickerColumnB(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxPickerViewColumn(lynxContext, new PickerDataSourceTwo(), null);
    }

    /**
     * Serves id 44 ("x-picker-view-column"). Each call supplies a newly created
     * PickerDataSourceOne and null data.
     */
    public static final LynxUI createPickerColumnA(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxPickerViewColumn(lynxContext, new PickerDataSourceOne(), null);
    }

    /**
     * Serves id 17 ("x-refresh-view") from dispatchUIWithData.
     */
    public static final LynxUI createPullRefreshView(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxPullRefreshView(lynxContext, obj);
    }

    /**
     * Serves id 41 ("x-video-seek") from dispatchUI.
     */
    public static final LynxUI createSeekerManager(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSeekerManager(lynxContext);
    }

    /**
     * Serves id 19 ("x-refresh-footer") with data. createRefreshFooter serves id 74, of the same
     * name, without data.
     */
    public static final LynxUI createRefreshFooterWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxRefreshFooter(lynxContext, obj);
    }

    public static final LynxUI createRefreshFooter(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxRefreshFooter(lynxContext);
    }

    /**
     * Serves id 18 ("x-refresh-header") with data. createRefreshHeader serves id 72, of the same
     * name, without data.
     */
    public static final LynxUI createRefreshHeaderWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxRefreshHeader(lynxContext, obj);
    }

    public static final LynxUI createRefreshHeader(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxRefreshHeader(lynxContext);
    }

    /**
     * Together with createRevealInnerLeft and createRevealView, this helper serves ids 75, 73 and
     * 71, all through dispatchUI.
     */
    public static final LynxUI createRevealInnerRight(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxRevealInnerRight(lynxContext);
    }

    public static final LynxUI createRevealInnerLeft(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxRevealInnerLeft(lynxContext);
    }

    public static final LynxUI createRevealView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxRevealView(lynxContext);
    }

    /**
     * Serves id 43 ("spark-skeleton") from dispatchUI.
     */
    public static final LynxUI createSkeletonView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSkeletonUI(lynxContext);
    }

    /**
     * The four swiper-item helpers split by id. Ids 59 and 58 come through dispatchUI with no
     * data, and ids 2 and 3 through dispatchUIWithData with data. Ids 2 and 59 are named
     * "swiper-item"; ids 3 and 58 are named "x-swiper-item".
     */
    public static final LynxUI createSwiperItemViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSwiperItemView(lynxContext);
    }

    public static final LynxUI createSwiperItemViewWithData(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxSwiperItemView(lynxContext, obj);
    }

    public static final LynxUI createSwiperItemViewWithDataAlt(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxSwiperItemView(lynxContext, obj);
    }

    public static final LynxUI createSwiperItemView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSwiperItemView(lynxContext);
    }

    /**
     * Three helpers build the same LynxSwiperView. This one serves id 54 and createSwiperView
     * serves id 1, both "x-swiper"; createSwiperViewAltTwo serves id 56, named "swiper".
     */
    public static final LynxUI createSwiperViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSwiperView(lynxContext);
    }

    public static final LynxUI createSwiperView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSwiperView(lynxContext);
    }

    public static final LynxUI createSwiperViewAltTwo(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxSwiperView(lynxContext);
    }

    /**
     * Serves id 27, also named "swiper". Unlike id 56, it builds XSwiperUI from the data path and
     * gets a SwiperShadowNode.
     */
    public static final LynxUI createSwiperUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new XSwiperUI(lynxContext, obj);
    }

    /**
     * Serves id 25 ("scroll-view-new-arch") from dispatchUI.
     */
    public static final LynxUI createScrollView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxUIScrollView(lynxContext);
    }

    /**
     * Serves id 62 with a tab bar item. createTabbarItemViewAlt serves id 55 (both named
     * "x-tabbar-item"), and createTabbarItemView serves id 53 ("x-tabbar-item-pro").
     */
    public static final LynxUI createTabbarItemViewAltTwo(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxTabbarItem(lynxContext);
    }

    /**
     * Serves id 60 with a tab bar. createTabBarViewAlt serves id 52 (both named "x-tabbar"), and
     * createTabBarView serves id 51 ("x-tabbar-pro"). Each of the three passes null as the second
     * argument.
     */
    public static final LynxUI createTabBarViewAltTwo(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxTabBarView(lynxContext, null);
    }

    public static final LynxUI createTabbarItemViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxTabbarItem(lynxContext);
    }

    public static final LynxUI createTabBarViewAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxTabBarView(lynxContext, null);
    }

    public static final LynxUI createTabbarItemView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxTabbarItem(lynxContext);
    }

    public static final LynxUI createTabBarView(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxTabBarView(lynxContext, null);
    }

    /**
     * Serves id 8 ("x-textarea"). createShadowNode gives the same id an AutoHeightInputShadowNode.
     */
    public static final LynxUI createTextAreaView(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxTextAreaView(lynxContext, obj);
    }

    /**
     * Serves id 20 ("x-text"), which createShadowNode pairs with LynxTextShadowNode.
     */
    public static final LynxUI createTextUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new LynxTextUI(lynxContext, obj);
    }

    /**
     * Serves id 33 ("text"), which createShadowNode pairs with TextShadowNode. The flattened form
     * of this id comes from createFlatTextUI.
     */
    public static final LynxUI createTextViewUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIText(lynxContext, obj);
    }

    /**
     * Serves id 64 with a view pager. createViewPagerAlt serves id 57 (both named "x-viewpager"),
     * and createViewPager serves id 48 ("x-viewpager-pro").
     */
    public static final LynxUI createViewPagerAltTwo(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxViewPager(lynxContext);
    }

    public static final LynxUI createViewPagerAlt(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxViewPager(lynxContext);
    }

    public static final LynxUI createViewPager(LynxElementType lynxElementType, LynxContext lynxContext) {
        return new LynxViewPager(lynxContext);
    }

    /**
     * Serves id 32 ("view"). The flattened form of this id comes from createFlatUI.
     */
    public static final LynxUI createViewUI(LynxElementType lynxElementType, LynxContext lynxContext, Object obj) {
        return new UIView(lynxContext, obj);
    }

    /**
     * Used by createShadowNode for id 8 only.
     */
    public static final ShadowNode createAutoHeightInputShadowNode(LynxElementType lynxElementType) {
        return new AutoHeightInputShadowNode();
    }

    /**
     * Ids 31 and 26 reach this helper and createFrameShadowNode respectively; both build a
     * FrameShadowNode.
     */
    public static final ShadowNode createFrameShadowNodeAlt(LynxElementType lynxElementType) {
        return new FrameShadowNode();
    }

    public static final ShadowNode createFrameShadowNode(LynxElementType lynxElementType) {
        return new FrameShadowNode();
    }

    /**
     * Ids 35 ("inline-text") and 36 ("inline-truncation") get these shadow nodes. Neither UI
     * dispatcher here has a case for them, so their widgets come from the base-class factories.
     */
    public static final ShadowNode createInlineTextShadowNode(LynxElementType lynxElementType) {
        return new InlineTextShadowNode();
    }

    public static final ShadowNode createInlineTruncationShadowNode(LynxElementType lynxElementType) {
        return new InlineTruncationShadowNode();
    }

    /**
     * Inline image, truncation and text nodes come in pairs: ids 21 and 66, 22 and 68, and 23 and
     * 63. Each pair shares a tag name and a node class but is reached through separate helpers.
     */
    public static final ShadowNode createLynxInlineImageShadowNodeAlt(LynxElementType lynxElementType) {
        return new LynxInlineImageShadowNode();
    }

    public static final ShadowNode createLynxInlineImageShadowNode(LynxElementType lynxElementType) {
        return new LynxInlineImageShadowNode();
    }

    public static final ShadowNode createLynxInlineTextShadowNodeAlt(LynxElementType lynxElementType) {
        return new LynxInlineTextShadowNode();
    }

    public static final ShadowNode createLynxInlineTextShadowNode(LynxElementType lynxElementType) {
        return new LynxInlineTextShadowNode();
    }

    public static final ShadowNode createLynxInlineTruncationShadowNodeAlt(LynxElementType lynxElementType) {
        return new LynxInlineTruncationShadowNode();
    }

    public static final ShadowNode createLynxInlineTruncationShadowNode(LynxElementType lynxElementType) {
        return new LynxInlineTruncationShadowNode();
    }

    /**
     * Ids 70, 24 and 10 reach this helper, createMarkdownShadowNodeAlt and
     * createMarkdownShadowNode respectively. All three build a MarkdownShadowNode.
     */
    public static final ShadowNode createMarkdownShadowNodeAltTwo(LynxElementType lynxElementType) {
        return new MarkdownShadowNode();
    }

    public static final ShadowNode createMarkdownShadowNodeAlt(LynxElementType lynxElementType) {
        return new MarkdownShadowNode();
    }

    public static final ShadowNode createMarkdownShadowNode(LynxElementType lynxElementType) {
        return new MarkdownShadowNode();
    }

    /**
     * Used by createShadowNode for id 14 ("x-overlay-ng").
     */
    public static final ShadowNode createOverlayShadowNodeNG(LynxElementType lynxElementType) {
        return new OverlayShadowNodeNG();
    }

    /**
     * Serves id 34 ("raw-text"). Like 35 and 36, this id has only a shadow-node case in this
     * class.
     */
    public static final ShadowNode createRawTextShadowNode(LynxElementType lynxElementType) {
        return new RawTextShadowNode();
    }

    /**
     * Used by createShadowNode for id 27 ("swiper") only; id 56, also "swiper", gets the
     * base-class node.
     */
    public static final ShadowNode createSwiperShadowNode(LynxElementType lynxElementType) {
        return new SwiperShadowNode();
    }

    /**
     * Serves id 33 ("text"). Id 20 ("x-text") instead gets LynxTextShadowNode from
     * createLynxTextShadowNode.
     */
    public static final ShadowNode createTextShadowNode(LynxElementType lynxElementType) {
        return new TextShadowNode();
    }

    public static final ShadowNode createLynxTextShadowNode(LynxElementType lynxElementType) {
        return new LynxTextShadowNode();
    }

    /**
     * Used by createShadowNode for id 28 ("overlay").
     */
    public static final ShadowNode createUIOverlayNGShadowNode(LynxElementType lynxElementType) {
        return new LynxUIOverlayNGShadowNode();
    }

    /**
     * Ids 32 and 39 get a plain LynxFlattenUI, and id 33 gets FlattenUIText. Every other id defers
     * to LynxElementBase.
     */
    @Override // app.ui.LynxElementBase
    public final LynxFlattenUI createFlattenUI(LynxContext context, Object data) {
        switch (this.variant) {
            case 32:
                return createFlatUI(this, context, data);
            case 33:
                return createFlatTextUI(this, context, data);
            case 39:
                return createFlatComponentUI(this, context, data);
            default:
                return super.createFlattenUI(context, data);
        }
    }

    /**
     * Builds the layout node for the 20 ids listed. Any other id, including widget ids such as 1
     * or 29, uses the base-class node. Nine of these ids (21, 22, 23, 34, 35, 36, 63, 66, 68)
     * appear in no other switch here.
     */
    @Override // app.ui.LynxElementBase
    public final ShadowNode createShadowNode() {
        switch (this.variant) {
            case 8:
                return createAutoHeightInputShadowNode(this);
            case 10:
                return createMarkdownShadowNode(this);
            case 14:
                return createOverlayShadowNodeNG(this);
            case 20:
                return createLynxTextShadowNode(this);
            case 21:
                return createLynxInlineImageShadowNode(this);
            case 22:
                return createLynxInlineTruncationShadowNode(this);
            case 23:
                return createLynxInlineTextShadowNode(this);
            case 24:
                return createMarkdownShadowNodeAlt(this);
            case 26:
                return createFrameShadowNode(this);
            case 27:
                return createSwiperShadowNode(this);
            case 28:
                return createUIOverlayNGShadowNode(this);
            case 31:
                return createFrameShadowNodeAlt(this);
            case 33:
                return createTextShadowNode(this);
            case 34:
                return createRawTextShadowNode(this);
            case 35:
                return createInlineTextShadowNode(this);
            case 36:
                return createInlineTruncationShadowNode(this);
            case 63:
                return createLynxInlineTextShadowNodeAlt(this);
            case 66:
                return createLynxInlineImageShadowNodeAlt(this);
            case 68:
                return createLynxInlineTruncationShadowNodeAlt(this);
            case 70:
                return createMarkdownShadowNodeAltTwo(this);
            default:
                return super.createShadowNode();
        }
    }

    /**
     * Handles the ids whose widgets are built without a data argument. Its case list and that of
     * dispatchUIWithData share no id, so for any id at most one of the two builds a widget here.
     */
    @Override // app.ui.LynxElementBase
    public final LynxUI dispatchUI(LynxContext context) {
        switch (this.variant) {
            case 1:
                return createSwiperView(this, context);
            case 4:
                return createBlockTouchView(this, context);
            case 6:
                return createLottieView(this, context);
            case 25:
                return createScrollView(this, context);
            case 41:
                return createSeekerManager(this, context);
            case 42:
                return createLiveView(this, context);
            case 43:
                return createSkeletonView(this, context);
            case 44:
                return createPickerColumnA(this, context);
            case 45:
                return createPickerColumnB(this, context);
            case 46:
                return createFoldToolbar(this, context);
            case 47:
                return createPickView(this, context);
            case 48:
                return createViewPager(this, context);
            case 49:
                return createPickViewAlt(this, context);
            case 50:
                return createBlockTouchViewAlt(this, context);
            case 51:
                return createTabBarView(this, context);
            case 52:
                return createTabBarViewAlt(this, context);
            case 53:
                return createTabbarItemView(this, context);
            case 54:
                return createSwiperViewAlt(this, context);
            case 55:
                return createTabbarItemViewAlt(this, context);
            case 56:
                return createSwiperViewAltTwo(this, context);
            case 57:
                return createViewPagerAlt(this, context);
            case 58:
                return createSwiperItemView(this, context);
            case 59:
                return createSwiperItemViewAlt(this, context);
            case 60:
                return createTabBarViewAltTwo(this, context);
            case 61:
                return createBlurView(this, context);
            case 62:
                return createTabbarItemViewAltTwo(this, context);
            case 64:
                return createViewPagerAltTwo(this, context);
            case 65:
                return createImpressionView(this, context);
            case 67:
                return createFoldToolbarAlt(this, context);
            case 69:
                return createOverlayProxy(this, context);
            case 70:
                return createMarkdownView(this, context);
            case 71:
                return createRevealView(this, context);
            case 72:
                return createRefreshHeader(this, context);
            case 73:
                return createRevealInnerLeft(this, context);
            case 74:
                return createRefreshFooter(this, context);
            case 75:
                return createRevealInnerRight(this, context);
            case 76:
                return createInputView(this, context);
            case 77:
                return createNestedScrollView(this, context);
            case 78:
                return createInputViewAlt(this, context);
            case 79:
                return createFoldView(this, context);
            // Ids without a case here, including every id that dispatchUIWithData handles, go to
            // the base-class dispatchUI.
            default:
                return super.dispatchUI(context);
        }
    }

    /**
     * Handles the ids whose widget constructors take the caller's data object, passing it straight
     * to the chosen helper.
     */
    @Override // app.ui.LynxElementBase
    public final LynxUI dispatchUIWithData(LynxContext lynxContext, Object obj) {
        switch (this.variant) {
            case 0:
                return createAlphaVideoWithData(this, lynxContext, obj);
            case 2:
                return createSwiperItemViewWithData(this, lynxContext, obj);
            case 3:
                return createSwiperItemViewWithDataAlt(this, lynxContext, obj);
            case 5:
                return createBlurViewWithData(this, lynxContext, obj);
            case 7:
                return createLegacyInputView(this, lynxContext, obj);
            case 8:
                return createTextAreaView(this, lynxContext, obj);
            case 9:
                return createInputViewWithData(this, lynxContext, obj);
            case 10:
                return createMarkdownViewWithData(this, lynxContext, obj);
            case 11:
                return createNestedScrollViewWithData(this, lynxContext, obj);
            case 12:
                return createNestedScrollViewWithDataAlt(this, lynxContext, obj);
            case 13:
                return createOverlayProxyWithData(this, lynxContext, obj);
            case 14:
                return createOverlayProxyNG(this, lynxContext, obj);
            case 15:
                return createPickerColumnWithData(this, lynxContext, obj);
            case 16:
                return createPickViewWithData(this, lynxContext, obj);
            case 17:
                return createPullRefreshView(this, lynxContext, obj);
            case 18:
                return createRefreshHeaderWithData(this, lynxContext, obj);
            case 19:
                return createRefreshFooterWithData(this, lynxContext, obj);
            case 20:
                return createTextUI(this, lynxContext, obj);
            case 24:
                return createMarkdownViewWithDataAlt(this, lynxContext, obj);
            case 26:
                return createFrameUI(this, lynxContext, obj);
            case 27:
                return createSwiperUI(this, lynxContext, obj);
            case 28:
                return createOverlayNGUI(this, lynxContext, obj);
            case 29:
                return createListItemUI(this, lynxContext, obj);
            case 30:
                return createListContainerUI(this, lynxContext, obj);
            case 31:
                return createFrameUIAlt(this, lynxContext, obj);
            case 32:
                return createViewUI(this, lynxContext, obj);
            case 33:
                return createTextViewUI(this, lynxContext, obj);
            case 37:
                return createScrollViewUI(this, lynxContext, obj);
            case 38:
                return createBounceViewUI(this, lynxContext, obj);
            case 39:
                return createComponentUI(this, lynxContext, obj);
            case 40:
                return createListUI(this, lynxContext, obj);
            // Ids without a case here, including every id that dispatchUI handles, go to the
            // base-class dispatchUIWithData.
            default:
                return super.dispatchUIWithData(lynxContext, obj);
        }
    }
}
