/*
 * Reacts to View layout changes for twelve kinds of target, chosen by an integer kind, mostly to
 * do work that needs real measured sizes. That work includes capping recycled-view pools once a
 * comment list has children, setting bottom-sheet peek heights, sizing keyboard panels, spacing a
 * topic list and refreshing a fading edge. onLayoutChange passes the instance itself to each
 * static handler. This lets the one-shot kinds (0, 3, 6, 7, 8, 10, 11) remove this exact listener.
 * Kinds 1, 2, 4, 5 and 9 stay registered and run on every layout change. Kind 7 hands off to kind
 * 6 by registering a fresh kind-6 listener on a view it has just updated.
 */
package app.ui;

import tasks.MultiRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ad.comment.ICommerceCommentService;
import com.ss.android.ugc.aweme.comment.experiment.CommentPowerListMemoryConfig;
import com.ss.android.ugc.aweme.comment.keyboard.ui.KeyboardDialogFragment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;
import com.ss.android.ugc.aweme.commentv2.title.TitleCommentPowerListAssem;
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3MusicTitleAssem;
import com.ss.android.ugc.aweme.lemon.comment.ui.CommentPowerListAssem;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.tiktok.lite.R;

public class MultiLayoutChangeListener2 implements View.OnLayoutChangeListener {
    /**
     * Picks the handler in onLayoutChange; final, so a registered listener never switches
     * behaviour.
     */
    public final int kind;
    /**
     * Cast per kind to the type its handler expects; kinds 6 and 7 both use the explore topic
     * component.
     */
    public Object target;

    /**
     * Kind 0 is one-shot. The listener removes itself from the power list whether or not any
     * children existed. So if the first layout happens while the list is empty, this listener
     * never applies the pool caps.
     */
    public static final void onLayoutChange$0(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (((CommentPowerListAssem) multiLayoutChangeListener2.target).getPowerList().getChildCount() > 0) {
            CommentPowerListAssem commentPowerListAssem = (CommentPowerListAssem) multiLayoutChangeListener2.target;
            // The flag is cleared before the caps are set, so only the first listener to see
            // children applies them for this assem.
            if (commentPowerListAssem.modifyPoolSizeEnabled) {
                commentPowerListAssem.modifyPoolSizeEnabled = false;
                // View types are looked up by cell class and registrar class, and each gets its
                // own cap from the memory config: one for first-level cells, one for second-level
                // cells.
                int firstLevelViewType = commentPowerListAssem.getPowerList().getViewType(FirstLevelCommentCell.class, Lemon8CellRegistrar.class);
                int secondLevelViewType = ((CommentPowerListAssem) multiLayoutChangeListener2.target).getPowerList().getViewType(LemonSecondLevelCommentCell.class, Lemon8CellRegistrar.class);
                ((CommentPowerListAssem) multiLayoutChangeListener2.target).getPowerList().getRecycledViewPool().setMaxRecycledViews(firstLevelViewType, ((CommentPowerListMemoryConfig) CommentPowerListConfig.memoryConfig.getValue()).getPoolSizeForFirstLevelComment());
                ((CommentPowerListAssem) multiLayoutChangeListener2.target).getPowerList().getRecycledViewPool().setMaxRecycledViews(secondLevelViewType, ((CommentPowerListMemoryConfig) CommentPowerListConfig.memoryConfig.getValue()).getPoolSizeForSecondLevelComment());
            }
        }
        ((CommentPowerListAssem) multiLayoutChangeListener2.target).getPowerList().removeOnLayoutChangeListener(multiLayoutChangeListener2);
    }

    /**
     * Kind 1 stays registered but only reacts to a height change. For example, top 0 and bottom
     * 800, against an old top 0 and bottom 600, gives 800 versus 600 and updates the panel. A move
     * to top 100 and bottom 900 keeps 800 and is skipped.
     */
    public static final void onLayoutChange$1(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            ((KeyboardDialogFragment) multiLayoutChangeListener2.target).updatePanelHeight();
        }
    }

    /**
     * Kind 10 is one-shot. When the list has children, it reports the visible comment count and
     * applies the same pool caps as kind 0, using this list's item classes. It then unregisters
     * even if no children were present.
     */
    public static final void onLayoutChange$10(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int findLastCompletelyVisibleItemPosition;
        if (((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getRecyclerView().getChildCount() > 0) {
            RecyclerView.LayoutManager layoutManager = ((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getRecyclerView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // If the layout manager is not a LinearLayoutManager, the position stays -1, which
                // later yields a visible count of 0.
                findLastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            } else {
                findLastCompletelyVisibleItemPosition = -1;
            }
            ICommerceCommentService commentService = ServiceManager.get().getService(ICommerceService.class).getCommentService();
            CommentContextSource contextSource = ((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getContextSource10();
            // With no context source, null is passed as the event type; the service may then
            // return no counter, and the count is skipped.
            CommentCounterState counterState = commentService.getCounterState(contextSource != null ? CommentContextSourceKt.eventType(contextSource) : null);
            if (counterState != null) {
                // Adding 1 turns the last fully visible index into a count: index 4 means 5
                // visible items, and -1 means 0.
                counterState.updateVisibleCount(1 + findLastCompletelyVisibleItemPosition);
            }
            com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem commentPowerListAssem = (com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target;
            // The flag is cleared before the caps are set, so the caps are applied once even if
            // another listener on the same assem fires later.
            if (commentPowerListAssem.poolSizeUpdatePending) {
                commentPowerListAssem.poolSizeUpdatePending = false;
                int firstLevelViewType = commentPowerListAssem.getRecyclerView().getViewType(CommentCellItem.class, CommentCellRegistrar.class);
                int secondLevelViewType = ((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getRecyclerView().getViewType(CommentReplyItem2.class, CommentCellRegistrar.class);
                ((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getRecyclerView().getRecycledViewPool().setMaxRecycledViews(firstLevelViewType, ((CommentPowerListMemoryConfig) CommentPowerListConfig.memoryConfig.getValue()).getPoolSizeForFirstLevelComment());
                ((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getRecyclerView().getRecycledViewPool().setMaxRecycledViews(secondLevelViewType, ((CommentPowerListMemoryConfig) CommentPowerListConfig.memoryConfig.getValue()).getPoolSizeForSecondLevelComment());
            }
        }
        ((com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem) multiLayoutChangeListener2.target).getRecyclerView().removeOnLayoutChangeListener(multiLayoutChangeListener2);
    }

    /**
     * Kind 11 is one-shot. It sets the gift sheet's peek height to the measured height of the view
     * that just laid out, then unregisters.
     */
    public static final void onLayoutChange$11(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        GiftSheetHost giftSheetHost = (GiftSheetHost) multiLayoutChangeListener2.target;
        int measuredHeight = view.getMeasuredHeight();
        BottomSheetBehavior behavior = null;
        // Any exception, including a parent with no BottomSheetBehavior, leaves behavior null. The
        // peek height is then not set, but the listener is still removed below.
        try {
            behavior = BottomSheetBehavior.from((View) ((RelativeLayout) giftSheetHost.findViewById(R.id.poa)).getParent());
        } catch (Exception e) {
            // the sheet's parent may carry no BottomSheetBehavior
        }
        if (behavior != null) {
            behavior.setPeekHeight(measuredHeight);
        }
        view.removeOnLayoutChangeListener(multiLayoutChangeListener2);
    }

    /**
     * Kind 2 stays registered and updates the panel height on every layout change, with no size
     * check, unlike kind 1.
     */
    public static final void onLayoutChange$2(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((KeyboardDialogFragment) multiLayoutChangeListener2.target).updatePanelHeight();
    }

    public static final void onLayoutChange$3(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself before the callback, so onLayoutReady runs once even if it
        // causes another layout. A null host context makes this a no-op.
        view.removeOnLayoutChangeListener(multiLayoutChangeListener2);
        CommentHostContext commentHostContext = ((DefaultCommentPageContainerFragment) multiLayoutChangeListener2.target).commentHostContext;
        if (commentHostContext != null) {
            commentHostContext.onLayoutReady();
        }
    }

    public static final void onLayoutChange$4(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 4 stays registered, so every layout change posts a new MultiRunnable over the same
        // assem to the power list view through HandlerHook.
        HandlerHook.viewPost(((TitleCommentPowerListAssem) multiLayoutChangeListener2.target).getPowerListView(), new MultiRunnable((TitleCommentPowerListAssem) multiLayoutChangeListener2.target, 68));
    }

    public static final void onLayoutChange$5(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first check drops calls where nothing changed. The second drops pure moves. For
        // example, from 0,0,100,50 to 10,0,110,50 keeps width 100 and height 50, so there is no
        // fading-edge update.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        if (width == oldRight - oldLeft && height == oldBottom - oldTop) {
            return;
        }
        ((FriendsV3MusicTitleAssem) multiLayoutChangeListener2.target).updateFadingEdge(width, height);
    }

    /**
     * Kind 6 is one-shot. It stores the title container's height (0 if there is no container) as
     * recyclerOffset on the component. It then adds one spacing decoration to the topic list.
     */
    public static final void onLayoutChange$6(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(multiLayoutChangeListener2);
        ExploreRecommendTopicListComponent exploreRecommendTopicListComponent = (ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target;
        View titleContainer = exploreRecommendTopicListComponent.getTitleContainer();
        exploreRecommendTopicListComponent.recyclerOffset = titleContainer != null ? titleContainer.getHeight() : 0;
        // The spacing is recyclerOffset minus TOP_OFFSET plus the rounded value of dpToPxFloat(4),
        // clamped at 0. For example, an offset of 100, a TOP_OFFSET of 90 and a 4dp conversion of
        // 12 give 22. An offset of 0 with a larger TOP_OFFSET clamps to 0.
        int max = Math.max(((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).recyclerOffset - ExploreRecommendTopicListComponent.TOP_OFFSET + DimensionUtils2.roundToInt(DpConverter2.dpToPxFloat(4)), 0);
        ((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).getTopicList().addItemDecoration(new SpacingItemDecoration6(max));
    }

    /**
     * Kind 7 is one-shot. It writes the topic key into two text views and gives the first one an
     * end margin wide enough to clear the first topic and the pin title.
     */
    public static final void onLayoutChange$7(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(multiLayoutChangeListener2);
        ExploreRecommendTopicListComponent exploreRecommendTopicListComponent = (ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target;
        int firstTopicWidth = exploreRecommendTopicListComponent.firstTopicWidth;
        View pinTitle = exploreRecommendTopicListComponent.getPinTitle();
        // For example, a first topic width of 200, a pin title width of 150 (0 when there is no
        // pin title) and a 20dp conversion of 60 give an end margin of 410.
        int width = firstTopicWidth + (pinTitle != null ? pinTitle.getWidth() : 0) + DimensionUtils2.roundToInt(DpConverter2.dpToPxFloat(20));
        TextView textView = (TextView) ((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).getContainerView().findViewById(R.id.xpw);
        if (textView != null) {
            textView.setText(((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).getTopicKey());
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // The existing start, top and bottom margins are kept, with 0 used for each when the
            // params are not MarginLayoutParams. Only the end margin changes.
            Integer valueOf = layoutParams instanceof ViewGroup.MarginLayoutParams ? Integer.valueOf(((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart()) : 0;
            ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            Integer valueOf2 = marginLayoutParams != null ? Integer.valueOf(marginLayoutParams.topMargin) : 0;
            ViewGroup.LayoutParams layoutParams3 = textView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
            RtlUtils4.updateMarginsRelative(textView, valueOf, valueOf2, Integer.valueOf(width), marginLayoutParams2 != null ? Integer.valueOf(marginLayoutParams2.bottomMargin) : 0, false, 16);
        }
        TextView textView2 = (TextView) ((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).getContainerView().findViewById(R.id.xpx);
        if (textView2 != null) {
            textView2.setText(((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).getTopicKey());
        }
        // A kind-6 listener is registered on the view with id xpw. Kind 6 therefore runs on that
        // view's next layout change, after the text and margin set above have taken effect.
        View findViewById = ((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target).getContainerView().findViewById(R.id.xpw);
        if (findViewById != null) {
            findViewById.addOnLayoutChangeListener(new MultiLayoutChangeListener2((ExploreRecommendTopicListComponent) multiLayoutChangeListener2.target, 6));
        }
    }

    /**
     * Kind 8 is one-shot and mirrors kind 11 for the anchor panel. If any exception occurs, the
     * peek height is skipped, but the listener still unregisters.
     */
    public static final void onLayoutChange$8(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AnchorPanelDialog2 anchorPanelDialog = (AnchorPanelDialog2) multiLayoutChangeListener2.target;
        int measuredHeight = view.getMeasuredHeight();
        BottomSheetBehavior behavior = null;
        try {
            behavior = BottomSheetBehavior.from((View) ((AnchorPanelLayout) anchorPanelDialog.findViewById(R.id.at9)).getParent());
        } catch (Exception e) {
            // the panel's parent may carry no BottomSheetBehavior
        }
        if (behavior != null) {
            behavior.setPeekHeight(measuredHeight);
        }
        view.removeOnLayoutChangeListener(multiLayoutChangeListener2);
    }

    /**
     * Kind 9 stays registered and recomputes the keyboard panel height on every layout change. The
     * emoji panel always gets the new measured width. The height is only resized when the gate
     * flag and a visible edit text allow it.
     */
    public static final void onLayoutChange$9(MultiLayoutChangeListener2 multiLayoutChangeListener2, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int measuredHeight;
        KeyboardDialogFragment keyboardDialogFragment = (KeyboardDialogFragment) multiLayoutChangeListener2.target;
        HorizontalEmojiPanel horizontalEmojiPanel = keyboardDialogFragment.publishPanel;
        if (horizontalEmojiPanel != null) {
            horizontalEmojiPanel.onWidthChanged(view.getMeasuredWidth());
        }
        if (CommentSettingFlags.isFlag8(keyboardDialogFragment.gateFlag) && keyboardDialogFragment.isEditTextVisible()) {
            // The panel height starts as the root height minus dpToPx(44) and dpToPx(65). For
            // example, a root of 1000 with conversions of 88 and 130 gives 782. An image or
            // sticker preview of 100 with a bottom margin of 10 lowers it to 672.
            int panelHeight = keyboardDialogFragment.rootContainer.getMeasuredHeight() - DpConverter2.dpToPx(44) - DpConverter2.dpToPx(65);
            if (keyboardDialogFragment.hasImagePreview || keyboardDialogFragment.hasStickerPreview) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) keyboardDialogFragment.previewView.getLayoutParams();
                panelHeight = (panelHeight - keyboardDialogFragment.previewView.getHeight()) - marginLayoutParams.bottomMargin;
            }
            if (keyboardDialogFragment.bottomPanelShown) {
                // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED. The panel is measured at
                // its current width with free height, so its wanted height is known before it is
                // subtracted. A bottom panel takes precedence over the gift panel.
                keyboardDialogFragment.bottomPanelLayout.measure(View.MeasureSpec.makeMeasureSpec(keyboardDialogFragment.bottomPanelLayout.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                measuredHeight = keyboardDialogFragment.bottomPanelLayout.getMeasuredHeight();
                panelHeight -= measuredHeight;
            } else if (keyboardDialogFragment.giftPanelShown) {
                keyboardDialogFragment.giftContainer.measure(View.MeasureSpec.makeMeasureSpec(keyboardDialogFragment.giftContainer.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                measuredHeight = keyboardDialogFragment.giftContainer.getMeasuredHeight();
                panelHeight -= measuredHeight;
            }
            // When the level-one gate passes and neither panel is shown, the emoji panel's default
            // and collapsed heights are subtracted instead.
            if (LevelOneCheckGate.isLevelOne() && !keyboardDialogFragment.bottomPanelShown && !keyboardDialogFragment.giftPanelShown) {
                panelHeight = panelHeight - HorizontalEmojiPanel.DEFAULT_HEIGHT - HorizontalEmojiPanel.COLLAPSED_HEIGHT;
            }
            // The params are only written when the height differs, so a pass with no change leaves
            // the panel's layout params untouched.
            if (keyboardDialogFragment.panelView.getHeight() != panelHeight) {
                ViewGroup.LayoutParams layoutParams = keyboardDialogFragment.panelView.getLayoutParams();
                layoutParams.height = panelHeight;
                ViewUtils5.setLayoutParams(keyboardDialogFragment.panelView, layoutParams);
            }
        }
    }

    public MultiLayoutChangeListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // There is no default branch; a kind outside 0 to 11 ignores the layout change.
        switch (this.kind) {
            case 0:
                onLayoutChange$0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                onLayoutChange$1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                onLayoutChange$2(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 3:
                onLayoutChange$3(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 4:
                onLayoutChange$4(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 5:
                onLayoutChange$5(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 6:
                onLayoutChange$6(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 7:
                onLayoutChange$7(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 8:
                onLayoutChange$8(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 9:
                onLayoutChange$9(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 10:
                onLayoutChange$10(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 11:
                onLayoutChange$11(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }

    /**
     * Every branch stores the same fragment, so this overload acts like the Object constructor for
     * any kind. Java selects it at compile time when the argument's static type is
     * KeyboardDialogFragment.
     */
    public MultiLayoutChangeListener2(KeyboardDialogFragment fromLayoutChange, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = fromLayoutChange;
                break;
            case 2:
                this.target = fromLayoutChange;
                break;
            default:
                this.target = fromLayoutChange;
                break;
        }
    }
}
