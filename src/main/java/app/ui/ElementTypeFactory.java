/*
 * Maps an integer kind to an element tag and two boolean constructor flags, then overrides the
 * creation hooks of BaseBehavior so that each kind builds its own behavior, UI, flatten UI or
 * shadow node. Each hook switches on the kind and hands off to a static helper that receives the
 * factory, the element context and, in the WithContext hooks, a keepAlive object passed straight
 * to the constructor; unmatched kinds fall back to the superclass. Several kinds share one tag and
 * differ only in the classes they instantiate or the flags they pass. The three canvas helpers
 * that take keepAlive catch any Throwable, log it and return null instead of a UI.
 */
package app.ui;

import app.lynx.ElementContext;
import com.bytedance.ies.xelement.LynxBounceView;
import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.bytedance.ies.xelement.LynxScrollView;
import com.bytedance.ies.xelement.LynxVideoManager;
import com.bytedance.ies.xelement.LynxVideoManagerLite;
import com.bytedance.ies.xelement.video.pro.LynxVideoUI;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldSlot;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldSlotDrag;
import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem;
import com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG;
import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.canvas.UICanvas;
import com.zenlafen.canvas.UISurfaceCanvas;
import com.zenlafen.component.svg.UISvg;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.image.InlineImageShadowNode;
import com.zenlafen.tasm.image.AutoSizeImage;
import com.zenlafen.tasm.ui.image.FlattenUIImage;
import com.zenlafen.tasm.ui.image.FrescoInlineImageShadowNode;
import com.zenlafen.tasm.ui.image.UIFilterImage;
import com.zenlafen.tasm.ui.image.UIImage;
import com.ss.android.ugc.aweme.base.xelements.UISingleVideo;
import com.ss.android.ugc.aweme.base.xelements.xvideo.LynxUgVideoUI;
import com.ss.android.ugc.aweme.ecommerce.lynxecomvideo.ECLynxVideoUI;
import com.ss.android.ugc.aweme.ecommerce.player.video.lynx.LynxMMKVideoTimeView;
import com.ss.android.ugc.aweme.ecommerce.player.video.lynx.LynxMMKVideoView;
import com.ss.android.ugc.aweme.ecommerce.showcase.view.XStoreHeaderToolbarView;
import com.ss.android.ugc.aweme.ecommerce.showcase.view.XStoreMixHeaderView;
import com.ss.android.ugc.aweme.ecommerce.ui.EcomFlattenUIImage;
import com.ss.android.ugc.aweme.ecommerce.ui.EcomUIImage;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.settings.LynxDragListUIView;

/**
 * One behavior class serving many element tags; {@code kind} selects the tag,
 * the constructor flags and which UI or shadow node gets created.
 */
public class ElementTypeFactory extends BaseBehavior {

    /**
     * Read by every hook on each call. Values 0 through 47 have their own tag; 48, 49 and any
     * other int, negatives included, fall to the default tag "list". Being final keeps the tag and
     * flags passed to super in step with what the hooks later build.
     */
    public final int kind;

    /**
     * The three static helpers feed super because Java allows nothing but static expressions on
     * the argument before the superclass constructor runs. The kind field is assigned only after
     * super returns, so a superclass constructor that called one of the overridden hooks would see
     * kind as 0.
     */
    public ElementTypeFactory(int kind) {
        // The fourth argument is false for every kind. Example: kind 12 passes ("gec-image", true,
        // false, false), and kind 29 passes ("x-foldview-slot-drag-ng", false, false, false).
        super(tagName(kind), supportsFlatten(kind), optionFlag(kind), false);
        this.kind = kind;
    }

    /**
     * Tags repeat across kinds, so a tag alone does not identify a kind. For example, 0 and 38
     * both give "x-scroll-view", 7 and 25 give "image", and 9, 26 and 37 give "inline-image".
     */
    private static String tagName(int kind) {
        switch(kind) {
            case 0: return "x-scroll-view";
            case 1: return "x-bounce-view";
            case 2: return "x-video";
            case 3: return "x-video-pro";
            case 4: return "canvas";
            case 5: return "canvas-ng";
            case 6: return "surface-canvas-experiment";
            case 7: return "image";
            case 8: return "filter-image";
            case 9: return "inline-image";
            case 10: return "x-video-pro-ug";
            case 11: return "x-ecom-common-video";
            case 12: return "gec-image";
            case 13: return "mmk-video";
            case 14: return "mmk-video-time";
            case 15: return "x-mix-store-header";
            case 16: return "x-mix-store-header-toolbar";
            case 17: return "x-viewpager-ng";
            case 18: return "x-viewpager-item-ng";
            case 19: return "x-refresh-view";
            case 20: return "x-foldview-slot-ng";
            case 21: return "x-foldview-slot-drag-ng";
            case 22: return "x-foldview-ng";
            case 23: return "x-foldview-header-ng";
            case 24: return "svg";
            case 25: return "image";
            case 26: return "inline-image";
            case 27: return "x-foldview-header-ng";
            case 28: return "x-foldview-header-pro";
            case 29: return "x-foldview-slot-drag-ng";
            case 30: return "x-viewpager-ng";
            case 31: return "x-viewpager-item-pro";
            case 32: return "x-viewpager-item-ng";
            case 33: return "x-svg";
            case 34: return "x-foldview-ng";
            case 35: return "filter-image";
            case 36: return "x-viewpager-item";
            case 37: return "inline-image";
            case 38: return "x-scroll-view";
            case 39: return "x-bounce-view";
            case 40: return "x-viewpager-item";
            case 41: return "x-video";
            case 42: return "svg";
            case 43: return "x-refresh-view";
            case 44: return "x-foldview-slot-ng";
            case 45: return "x-single-video";
            case 46: return "canvas-ng";
            case 47: return "canvas";
            // Kinds 48 and 49 land here and register as "list"; createUI builds a
            // LynxDragListUIView for both.
            default: return "list";
        }
    }

    // True exactly for the kinds that also create flatten UIs.
    private static boolean supportsFlatten(int kind) {
        // Kind 12 builds its flatten UI only through createFlattenUI, while kinds 7 and 25 build
        // theirs only through createFlattenUIWithContext. A kind added here needs a matching case
        // in one of those two hooks.
        switch(kind) {
            case 7: return true;
            case 12: return true;
            case 25: return true;
            default: return false;
        }
    }

    /**
     * Returns true for 26 kinds and false for the rest, kinds 48 and 49 included. Kinds that share
     * a tag can still differ here: "filter-image" is true for kind 8 but false for 35, and
     * "x-foldview-slot-drag-ng" is true for 21 but false for 29.
     */
    private static boolean optionFlag(int kind) {
        switch(kind) {
            case 0: return true;
            case 1: return true;
            case 7: return true;
            case 8: return true;
            case 9: return true;
            case 17: return true;
            case 18: return true;
            case 19: return true;
            case 20: return true;
            case 21: return true;
            case 22: return true;
            case 23: return true;
            case 24: return true;
            case 25: return true;
            case 26: return true;
            case 27: return true;
            case 30: return true;
            case 31: return true;
            case 32: return true;
            case 33: return true;
            case 34: return true;
            case 38: return true;
            case 39: return true;
            case 42: return true;
            case 43: return true;
            case 44: return true;
            default: return false;
        }
    }

    /**
     * Builds a new DefaultElementBehavior on each call. Only createBehavior reaches it, and only
     * for kind 7.
     */
    public static final ElementBehavior newBehavior(final ElementTypeFactory ctx) {
        return new DefaultElementBehavior();
    }

    /**
     * Fixes the five arguments after the context as null, null, false, false, null for every call.
     * Reached only from createFlattenUI for kind 12, which has no keepAlive to forward.
     */
    public static final LynxFlattenUI newEcomFlattenUIImage(final ElementTypeFactory ctx,
                                                            final ElementContext context) {
        return new EcomFlattenUIImage(context, null, null, false, false, null);
    }

    /**
     * Uses the imported com.zenlafen.tasm.ui.image class and forwards keepAlive unchanged. Reached
     * only for kind 7.
     */
    public static final LynxFlattenUI newFlattenUIImage(final ElementTypeFactory ctx,
                                                        final ElementContext context,
                                                        final Object keepAlive) {
        return new FlattenUIImage(context, keepAlive);
    }

    /**
     * The name is fully qualified to tell the com.zenlafen.tasm.behavior.ui.image class apart from the
     * imported com.zenlafen.tasm.ui.image FlattenUIImage. Used for kind 25.
     */
    public static final LynxFlattenUI newLibFlattenUIImage(final ElementTypeFactory ctx,
                                                           final ElementContext context,
                                                           final Object keepAlive) {
        return new com.zenlafen.tasm.behavior.ui.image.FlattenUIImage(context, keepAlive);
    }

    /**
     * Builds a new AutoSizeImage on each call, so no shadow node is shared between elements. Used
     * for kind 7; the Alt and Third variants below build the same class for kinds 12 and 25.
     */
    public static final ShadowNode newAutoSizeImageShadow(final ElementTypeFactory ctx) {
        return new AutoSizeImage();
    }

    /**
     * Used for kind 9. Kind 37 gets the same class through newFrescoInlineShadowAlt, while kind
     * 26, with the same "inline-image" tag, gets a plain InlineImageShadowNode.
     */
    public static final ShadowNode newFrescoInlineShadow(final ElementTypeFactory ctx) {
        return new FrescoInlineImageShadowNode();
    }

    public static final ShadowNode newAutoSizeImageShadowAlt(final ElementTypeFactory ctx) {
        return new AutoSizeImage();
    }

    public static final ShadowNode newAutoSizeImageShadowThird(final ElementTypeFactory ctx) {
        return new AutoSizeImage();
    }

    /**
     * Kind 26 is the only "inline-image" kind that uses this class rather than
     * FrescoInlineImageShadowNode.
     */
    public static final ShadowNode newInlineImageShadow(final ElementTypeFactory ctx) {
        return new InlineImageShadowNode();
    }

    public static final ShadowNode newFrescoInlineShadowAlt(final ElementTypeFactory ctx) {
        return new FrescoInlineImageShadowNode();
    }

    /**
     * Used for kind 1. Kind 39 builds the same LynxBounceView through newBounceViewAlt.
     */
    public static final LynxUI newBounceView(final ElementTypeFactory ctx,
                                             final ElementContext context) {
        return new LynxBounceView(context);
    }

    /**
     * Reached from createUI for kind 10, tag "x-video-pro-ug".
     */
    public static final LynxUI newUgVideoUI(final ElementTypeFactory ctx,
                                            final ElementContext context) {
        return new LynxUgVideoUI(context);
    }

    /**
     * Reached from createUI for kind 11, tag "x-ecom-common-video".
     */
    public static final LynxUI newEcomLynxVideoUI(final ElementTypeFactory ctx,
                                                   final ElementContext context) {
        return new ECLynxVideoUI(context);
    }

    /**
     * Kind 12's plain UI, created through createUI. The four arguments after the context are fixed
     * as null, null, false, null.
     */
    public static final LynxUI newEcomUIImage(final ElementTypeFactory ctx,
                                              final ElementContext context) {
        return new EcomUIImage(context, null, null, false, null);
    }

    /**
     * Kind 13. The companion time view below is kind 14, and each is built on its own.
     */
    public static final LynxUI newMMKVideoView(final ElementTypeFactory ctx,
                                               final ElementContext context) {
        return new LynxMMKVideoView(context);
    }

    public static final LynxUI newMMKVideoTimeView(final ElementTypeFactory ctx,
                                                   final ElementContext context) {
        return new LynxMMKVideoTimeView(context);
    }

    /**
     * Kinds 15 and 16 use this helper and the next one, each through createUI.
     */
    public static final LynxUI newMixStoreHeaderView(final ElementTypeFactory ctx,
                                                     final ElementContext context) {
        return new XStoreMixHeaderView(context);
    }

    public static final LynxUI newStoreHeaderToolbarView(final ElementTypeFactory ctx,
                                                         final ElementContext context) {
        return new XStoreHeaderToolbarView(context);
    }

    /**
     * Passes null as the second constructor argument. Kind 17 uses this helper, and kind 30 builds
     * the identical object through newPagerNgWithoutHeader.
     */
    public static final LynxUI newPagerNG(final ElementTypeFactory ctx,
                                          final ElementContext context) {
        return new LynxViewPagerNG(context, null);
    }

    /**
     * LynxViewpagerItem is built for five kinds: 18 here, then 31, 32, 36 and 40 through the
     * variants below. Their tags range over "x-viewpager-item-ng", "x-viewpager-item-pro" and
     * "x-viewpager-item".
     */
    public static final LynxUI newPagerItem(final ElementTypeFactory ctx,
                                            final ElementContext context) {
        return new LynxViewpagerItem(context);
    }

    /**
     * Second argument null. Kind 19 uses this helper and kind 43 uses the identical
     * newPullRefreshViewAlt.
     */
    public static final LynxUI newPullRefreshView(final ElementTypeFactory ctx,
                                                  final ElementContext context) {
        return new LynxPullRefreshView(context, null);
    }

    /**
     * Kind 20. Kind 44, with the same "x-foldview-slot-ng" tag, builds the same class through
     * newFoldSlotAlt.
     */
    public static final LynxUI newFoldSlot(final ElementTypeFactory ctx,
                                           final ElementContext context) {
        return new LynxFoldSlot(context);
    }

    /**
     * Kind 21. Kind 29 builds the same class through newFoldSlotDragNg, although its optionFlag
     * differs.
     */
    public static final LynxUI newFoldSlotDrag(final ElementTypeFactory ctx,
                                               final ElementContext context) {
        return new LynxFoldSlotDrag(context);
    }

    /**
     * Kind 22, second argument null. Kind 34 repeats this construction through newFoldViewNgAlt.
     */
    public static final LynxUI newFoldViewNG(final ElementTypeFactory ctx,
                                             final ElementContext context) {
        return new LynxFoldViewNG(context, null);
    }

    /**
     * Kinds 23, 27 and 28 all end in a plain LynxFoldHeader through this helper and the two below,
     * including kind 28 with tag "x-foldview-header-pro".
     */
    public static final LynxUI newFoldHeader(final ElementTypeFactory ctx,
                                             final ElementContext context) {
        return new LynxFoldHeader(context);
    }

    /**
     * Second argument null. UISvg is built for kinds 24, 33 and 42, which cover both the "svg" and
     * "x-svg" tags.
     */
    public static final LynxUI newSvgUI(final ElementTypeFactory ctx,
                                        final ElementContext context) {
        return new UISvg(context, null);
    }

    public static final LynxUI newFoldHeaderPro(final ElementTypeFactory ctx,
                                                final ElementContext context) {
        return new LynxFoldHeader(context);
    }

    public static final LynxUI newFoldHeaderNg(final ElementTypeFactory ctx,
                                               final ElementContext context) {
        return new LynxFoldHeader(context);
    }

    public static final LynxUI newFoldSlotDragNg(final ElementTypeFactory ctx,
                                                 final ElementContext context) {
        return new LynxFoldSlotDrag(context);
    }

    /**
     * Produces the same LynxViewPagerNG(context, null) as newPagerNG. Used for kind 30.
     */
    public static final LynxUI newPagerNgWithoutHeader(final ElementTypeFactory ctx,
                                                       final ElementContext context) {
        return new LynxViewPagerNG(context, null);
    }

    public static final LynxUI newPagerItemNg(final ElementTypeFactory ctx,
                                              final ElementContext context) {
        return new LynxViewpagerItem(context);
    }

    public static final LynxUI newPagerItemNgAlt(final ElementTypeFactory ctx,
                                                 final ElementContext context) {
        return new LynxViewpagerItem(context);
    }

    public static final LynxUI newSvgUIAlt(final ElementTypeFactory ctx,
                                           final ElementContext context) {
        return new UISvg(context, null);
    }

    public static final LynxUI newFoldViewNgAlt(final ElementTypeFactory ctx,
                                                final ElementContext context) {
        return new LynxFoldViewNG(context, null);
    }

    /**
     * One-argument constructor for kind 35. The other "filter-image" kind, 8, uses the
     * two-argument form with keepAlive through createUIWithContext.
     */
    public static final LynxUI newFilterImageUI(final ElementTypeFactory ctx,
                                                final ElementContext context) {
        return new UIFilterImage(context);
    }

    public static final LynxUI newPagerItemThird(final ElementTypeFactory ctx,
                                                 final ElementContext context) {
        return new LynxViewpagerItem(context);
    }

    /**
     * Kind 38 builds its scroll view without keepAlive through createUI, while kind 0, with the
     * same tag, goes through newScrollViewWithContext.
     */
    public static final LynxUI newScrollView(final ElementTypeFactory ctx,
                                             final ElementContext context) {
        return new LynxScrollView(context, null);
    }

    public static final LynxUI newBounceViewAlt(final ElementTypeFactory ctx,
                                                final ElementContext context) {
        return new LynxBounceView(context);
    }

    public static final LynxUI newPagerItemFourth(final ElementTypeFactory ctx,
                                                  final ElementContext context) {
        return new LynxViewpagerItem(context);
    }

    /**
     * Kind 41 gets the full LynxVideoManager. Kind 2, also tagged "x-video", gets
     * LynxVideoManagerLite with keepAlive instead.
     */
    public static final LynxUI newVideoManager(final ElementTypeFactory ctx,
                                               final ElementContext context) {
        return new LynxVideoManager(context);
    }

    public static final LynxUI newSvgUIThird(final ElementTypeFactory ctx,
                                             final ElementContext context) {
        return new UISvg(context, null);
    }

    public static final LynxUI newPullRefreshViewAlt(final ElementTypeFactory ctx,
                                                     final ElementContext context) {
        return new LynxPullRefreshView(context, null);
    }

    public static final LynxUI newFoldSlotAlt(final ElementTypeFactory ctx,
                                              final ElementContext context) {
        return new LynxFoldSlot(context);
    }

    /**
     * Kind 45, tag "x-single-video"; both constructor flags are false for it.
     */
    public static final LynxUI newSingleVideoUI(final ElementTypeFactory ctx,
                                                final ElementContext context) {
        return new UISingleVideo(context);
    }

    /**
     * Kinds 46 and 47 use the one-argument UICanvas with no try block, so a constructor failure
     * propagates to the caller of createUI instead of becoming null as in the keepAlive canvas
     * helpers.
     */
    public static final LynxUI newCanvasUI(final ElementTypeFactory ctx,
                                           final ElementContext context) {
        return new UICanvas(context);
    }

    public static final LynxUI newCanvasUIAlt(final ElementTypeFactory ctx,
                                              final ElementContext context) {
        return new UICanvas(context);
    }

    /**
     * Kinds 48 and 49 both land here or in the Alt helper below. Both have the default tag "list"
     * and both flags false.
     */
    public static final LynxUI newDragListUIView(final ElementTypeFactory ctx,
                                                 final ElementContext context) {
        return new LynxDragListUIView(context);
    }

    public static final LynxUI newDragListUIViewAlt(final ElementTypeFactory ctx,
                                                    final ElementContext context) {
        return new LynxDragListUIView(context);
    }

    /**
     * Kind 0's scroll view; keepAlive is forwarded as the second argument, where kind 38 has none
     * to pass.
     */
    public static final LynxUI newScrollViewWithContext(final ElementTypeFactory ctx,
                                                         final ElementContext context,
                                                         final Object keepAlive) {
        return new LynxScrollView(context, keepAlive);
    }

    /**
     * Kind 2, reached only through createUIWithContext.
     */
    public static final LynxUI newVideoManagerLite(final ElementTypeFactory ctx,
                                                    final ElementContext context,
                                                    final Object keepAlive) {
        return new LynxVideoManagerLite(context, keepAlive);
    }

    /**
     * Kind 3, tag "x-video-pro"; keepAlive is forwarded.
     */
    public static final LynxUI newVideoUI(final ElementTypeFactory ctx,
                                           final ElementContext context,
                                           final Object keepAlive) {
        return new LynxVideoUI(context, keepAlive);
    }

    /**
     * Catches every Throwable, Errors included, so callers of createUIWithContext for kind 4 can
     * receive null. The log text is the prefix followed directly by the Throwable's toString. For
     * example, IllegalStateException("x") logs "canvas init errorjava.lang.IllegalStateException:
     * x" under the tag "KryptonCanvasManager".
     */
    public static final LynxUI newCanvasWithContext(final ElementTypeFactory ctx,
                                                     final ElementContext context,
                                                     final Object keepAlive) {
        try {
            return new UICanvas(context, keepAlive);
        } catch (Throwable t) {
            LynxLog.e("KryptonCanvasManager", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("canvas init error").append(t.toString())));
            return null;
        }
    }

    /**
     * Kind 5 builds the same UICanvas class as kind 4, so the only difference in behavior is the
     * log prefix. A failure likewise yields null.
     */
    public static final LynxUI newCanvasNgWithContext(final ElementTypeFactory ctx,
                                                       final ElementContext context,
                                                       final Object keepAlive) {
        try {
            return new UICanvas(context, keepAlive);
        } catch (Throwable t) {
            LynxLog.e("KryptonCanvasManager", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("canvas-ng createUI error").append(t.toString())));
            return null;
        }
    }

    /**
     * Kind 6 builds a UISurfaceCanvas instead. On any Throwable it logs with the "surface-canvas
     * createUI error" prefix and returns null.
     */
    public static final LynxUI newSurfaceCanvasWithContext(final ElementTypeFactory ctx,
                                                            final ElementContext context,
                                                            final Object keepAlive) {
        try {
            return new UISurfaceCanvas(context, keepAlive);
        } catch (Throwable t) {
            LynxLog.e("KryptonCanvasManager", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("surface-canvas createUI error").append(t.toString())));
            return null;
        }
    }

    /**
     * Kind 7's UI; the diamond lets the compiler infer UIImage's type argument from the LynxUI
     * return type.
     */
    public static final LynxUI newImageUI(final ElementTypeFactory ctx,
                                           final ElementContext context,
                                           final Object keepAlive) {
        return new UIImage<>(context, keepAlive);
    }

    /**
     * Kind 8 forwards keepAlive, unlike the one-argument construction used for kind 35.
     */
    public static final LynxUI newFilterImageUIWithContext(final ElementTypeFactory ctx,
                                                            final ElementContext context,
                                                            final Object keepAlive) {
        return new UIFilterImage(context, keepAlive);
    }

    /**
     * The name is fully qualified to tell the com.zenlafen.tasm.behavior.ui.image UIImage apart from
     * the imported com.zenlafen.tasm.ui.image one. Used for kind 25, while kind 7 uses the imported
     * class.
     */
    public static final LynxUI newLegacyImageUI(final ElementTypeFactory ctx,
                                                 final ElementContext context,
                                                 final Object keepAlive) {
        return new com.zenlafen.tasm.behavior.ui.image.UIImage(context, keepAlive);
    }

    /**
     * The test 7 - kind != 0 is equivalent to kind != 7 for every int, since int subtraction wraps
     * and can reach zero only when both operands are equal. So only kind 7 gets
     * DefaultElementBehavior; every other kind gets the superclass behavior.
     */
    @Override
    public final ElementBehavior createBehavior() {
        if (7 - kind != 0) {
            return super.createBehavior();
        }
        return newBehavior(this);
    }

    /**
     * Only kind 12 overrides this hook. Kinds 7 and 25 fall to super here, because their flatten
     * UIs come only through createFlattenUIWithContext.
     */
    @Override
    public final LynxFlattenUI createFlattenUI(final ElementContext context) {
        if (12 - kind != 0) {
            return super.createFlattenUI(context);
        }
        return newEcomFlattenUIImage(this, context);
    }

    /**
     * Only kinds 7 and 25 are handled; kind 12 falls to super here, because its flatten UI comes
     * only from createFlattenUI.
     */
    @Override
    public final LynxFlattenUI createFlattenUIWithContext(final ElementContext context,
                                                          final Object keepAlive) {
        // Kind 7 gets the com.zenlafen.tasm.ui.image FlattenUIImage and kind 25 the
        // com.zenlafen.tasm.behavior.ui.image one. Both register as "image", so swapping these cases
        // changes which image classes render with no change of tag.
        switch(kind) {
            case 7: return newFlattenUIImage(this, context, keepAlive);
            case 25: return newLibFlattenUIImage(this, context, keepAlive);
            default: return super.createFlattenUIWithContext(context, keepAlive);
        }
    }

    /**
     * Six kinds get their own shadow node, and all others take the superclass's. The three
     * "inline-image" kinds split: 9 and 37 get FrescoInlineImageShadowNode, while 26 gets
     * InlineImageShadowNode.
     */
    @Override
    public final ShadowNode createShadowNode() {
        switch(kind) {
            case 7: return newAutoSizeImageShadow(this);
            case 9: return newFrescoInlineShadow(this);
            case 12: return newAutoSizeImageShadowAlt(this);
            case 25: return newAutoSizeImageShadowThird(this);
            case 26: return newInlineImageShadow(this);
            case 37: return newFrescoInlineShadowAlt(this);
            default: return super.createShadowNode();
        }
    }

    /**
     * Covers kind 1 and kinds 10 through 49 except 25, 26 and 37. Which hook the caller invokes
     * therefore decides the product. For example, kind 7 gets UIImage only from
     * createUIWithContext and the superclass UI from here. Kinds 9, 26 and 37 get the superclass
     * UI from both hooks.
     */
    @Override
    public final LynxUI createUI(final ElementContext context) {
        switch(kind) {
            case 1: return newBounceView(this, context);
            case 10: return newUgVideoUI(this, context);
            case 11: return newEcomLynxVideoUI(this, context);
            case 12: return newEcomUIImage(this, context);
            case 13: return newMMKVideoView(this, context);
            case 14: return newMMKVideoTimeView(this, context);
            case 15: return newMixStoreHeaderView(this, context);
            case 16: return newStoreHeaderToolbarView(this, context);
            case 17: return newPagerNG(this, context);
            case 18: return newPagerItem(this, context);
            case 19: return newPullRefreshView(this, context);
            case 20: return newFoldSlot(this, context);
            case 21: return newFoldSlotDrag(this, context);
            case 22: return newFoldViewNG(this, context);
            case 23: return newFoldHeader(this, context);
            case 24: return newSvgUI(this, context);
            case 27: return newFoldHeaderPro(this, context);
            case 28: return newFoldHeaderNg(this, context);
            case 29: return newFoldSlotDragNg(this, context);
            case 30: return newPagerNgWithoutHeader(this, context);
            case 31: return newPagerItemNg(this, context);
            case 32: return newPagerItemNgAlt(this, context);
            case 33: return newSvgUIAlt(this, context);
            case 34: return newFoldViewNgAlt(this, context);
            case 35: return newFilterImageUI(this, context);
            case 36: return newPagerItemThird(this, context);
            case 38: return newScrollView(this, context);
            case 39: return newBounceViewAlt(this, context);
            case 40: return newPagerItemFourth(this, context);
            case 41: return newVideoManager(this, context);
            case 42: return newSvgUIThird(this, context);
            case 43: return newPullRefreshViewAlt(this, context);
            case 44: return newFoldSlotAlt(this, context);
            case 45: return newSingleVideoUI(this, context);
            case 46: return newCanvasUI(this, context);
            case 47: return newCanvasUIAlt(this, context);
            case 48: return newDragListUIView(this, context);
            case 49: return newDragListUIViewAlt(this, context);
            default: return super.createUI(context);
        }
    }

    /**
     * Covers kinds 0, 2 through 8, and 25. For kinds 4, 5 and 6 the result is null whenever the
     * canvas constructor throws. Kind 25 uses the com.zenlafen.tasm.behavior.ui.image UIImage,
     * while kind 7 uses the imported one.
     */
    @Override
    public final LynxUI createUIWithContext(final ElementContext context,
                                            final Object keepAlive) {
        switch(kind) {
            case 0: return newScrollViewWithContext(this, context, keepAlive);
            case 2: return newVideoManagerLite(this, context, keepAlive);
            case 3: return newVideoUI(this, context, keepAlive);
            case 4: return newCanvasWithContext(this, context, keepAlive);
            case 5: return newCanvasNgWithContext(this, context, keepAlive);
            case 6: return newSurfaceCanvasWithContext(this, context, keepAlive);
            case 7: return newImageUI(this, context, keepAlive);
            case 8: return newFilterImageUIWithContext(this, context, keepAlive);
            case 25: return newLegacyImageUI(this, context, keepAlive);
            default: return super.createUIWithContext(context, keepAlive);
        }
    }
}
