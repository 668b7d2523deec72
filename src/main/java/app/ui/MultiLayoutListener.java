/*
 * Routes one ViewTreeObserver global-layout callback to one of six handlers, chosen by the kind
 * fixed at construction, and each handler casts the shared owner to the type it expects. The
 * handlers react to a finished layout in different ways. One reports which gifts of a grid are on
 * screen and scrolls the selected gift into view. Two call updateHeaderHeight, one pads a content
 * view by the height the keyboard covers, one shows or hides tag info depending on whether a tag
 * flow fits its first line, and one rebuilds collapsed text when a width changes. The gift and tag
 * handlers unregister themselves once their work has run; the others stay registered.
 */
package app.ui;

import runnable.DispatchRunnable;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.video.hashtag.feedback.HashtagFeedbackFragment;

import java.util.List;

/**
 * One instance serves exactly one kind, so the same object that was registered can later be passed
 * to the observer's removal call.
 */
public class MultiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The object whose layout is observed and whose state each handler reads or writes; its
     * runtime type must match kind, or the unchecked cast in the handler throws
     * ClassCastException.
     */
    public Object owner;
    /**
     * Selects the handler: 0 gift visibility, 1 and 2 header height, 3 keyboard inset, 4 tag flow,
     * 5 width change; any other value makes every layout pass a no-op.
     */
    public final int kind;

    public MultiLayoutListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout pass of the observed tree for as long as the listener is
        // registered, so each handler must tolerate repeated calls.
        switch (kind) {
            case 0: onGlobalLayoutGiftVisibility(this);break;
            case 1: onGlobalLayoutHeaderHeight(this);break;
            case 2: onGlobalLayoutHeaderHeightRetry(this);break;
            case 3: onGlobalLayoutHashtagInset(this);break;
            case 4: onGlobalLayoutTagFlow(this);break;
            case 5: onGlobalLayoutWidthChange(this);break;
        }
    }

    /**
     * Waits for the first layout in which the assembly is resumed and its grid has visible items.
     * It then locates the selected gift, reports the visible range once and detaches itself. Until
     * then each pass returns early and the listener stays registered.
     */
    public static final void onGlobalLayoutGiftVisibility(MultiLayoutListener multiLayoutListener){
        // Layouts that happen before the lifecycle reaches RESUMED are ignored without
        // unregistering, so the report waits for a later pass.
        if (((GiftAnchorPanelGiftPageCenterAssem) multiLayoutListener.owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            StatefulRecyclerView recyclerView = ((GiftAnchorPanelGiftPageCenterAssem) multiLayoutListener.owner).recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            // Only a GridLayoutManager passes; a null recycler view or any other manager ends the
            // pass.
            if (layoutManager instanceof GridLayoutManager) {
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) layoutManager;
                if (gridLayoutManager != null) {
                    GiftAnchorPanelGiftPageCenterAssem giftAnchorPanelGiftPageCenterAssem = (GiftAnchorPanelGiftPageCenterAssem) multiLayoutListener.owner;
                    int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    // Either position is RecyclerView.NO_POSITION (-1) when nothing is laid out,
                    // so an empty or not yet laid-out list is skipped and retried on the next
                    // layout.
                    if (findFirstVisibleItemPosition >= 0 && findLastVisibleItemPosition >= 0) {
                        // Captured before the search and scroll, so the report carries the time
                        // this pass began.
                        long currentTimeMillis = System.currentTimeMillis();
                        GiftItem anchorGift = GiftItems.findGift(((GiftPanelState) giftAnchorPanelGiftPageCenterAssem.getVm61().getState()).selectedGiftId);
                        // Stays false when no selected gift is found and when the gift must be
                        // scrolled into view; set true when it is already visible, absent from the
                        // list, or has hasActEventId set.
                        boolean isLocated = false;
                        if (anchorGift != null) {
                            if (!anchorGift.hasActEventId) {
                                StatefulRecyclerView itemRecyclerView = giftAnchorPanelGiftPageCenterAssem.recyclerView;
                                ListState<ListItem> itemState = itemRecyclerView != null ? itemRecyclerView.getState() : null;
                                // giftPosition ends as the gift's index in the items: items [a
                                // non-gift item, gift 7, gift 9] with anchor id 9 give 2. With no
                                // list state, found stays true and index 0 is used.
                                int giftPosition = 0;
                                boolean found = true;
                                if (itemState != null) {
                                    found = false;
                                    for (ListItem next : itemState.getItems()) {
                                        if (next instanceof GiftItem && ((GiftItem) next).giftId == anchorGift.giftId) {
                                            found = true;
                                            break;
                                        }
                                        // Incremented for every item, gift or not, so the result
                                        // is a position in the whole list rather than a count of
                                        // gifts.
                                        giftPosition++;
                                    }
                                }
                                if (!found) {
                                    // The anchor gift is not in the list, so there is nothing to scroll to.
                                    isLocated = true;
                                } else if (giftPosition < findFirstVisibleItemPosition || giftPosition > findLastVisibleItemPosition) {
                                    // Reached when the gift lies outside [first, last], e.g.
                                    // position 20 with 0..11 visible; the gift is scrolled to the
                                    // top with zero offset.
                                    StatefulRecyclerView scrollRecyclerView = giftAnchorPanelGiftPageCenterAssem.recyclerView;
                                    RecyclerView.LayoutManager scrollLayoutManager = scrollRecyclerView != null ? scrollRecyclerView.getLayoutManager() : null;
                                    if (scrollLayoutManager instanceof GridLayoutManager) {
                                        LinearLayoutManager gridLayoutManager2 = (LinearLayoutManager) scrollLayoutManager;
                                        if (gridLayoutManager2 != null) {
                                            gridLayoutManager2.scrollToPositionWithOffset(giftPosition, 0);
                                        }
                                    }
                                    StatefulRecyclerView postRecyclerView = giftAnchorPanelGiftPageCenterAssem.recyclerView;
                                    if (postRecyclerView != null) {
                                        // The follow-up, runnable kind 6 on the assembly, is
                                        // handed to HandlerHook.viewPost with the recycler view
                                        // rather than run inline inside this layout callback.
                                        HandlerHook.viewPost(postRecyclerView, new DispatchRunnable(giftAnchorPanelGiftPageCenterAssem, 6));
                                    }
                                    isLocated = false;
                                } else {
                                    isLocated = true;
                                }
                            } else {
                                isLocated = true;
                            }
                        }

                        // The report below uses the visible range measured before any scroll, so a
                        // gift that was just scrolled to is reported as not located.
                        PanelCenterTracker panelCenterTrack = giftAnchorPanelGiftPageCenterAssem.getPanelCenterVM2().eventTracker;
                        String panelOpenSessionId = giftAnchorPanelGiftPageCenterAssem.getPanelCenterVM2().eventKey;
                        StatefulRecyclerView listRecyclerView = giftAnchorPanelGiftPageCenterAssem.recyclerView;
                        ListState<ListItem> listState;
                        List list;
                        if (listRecyclerView != null && (listState = listRecyclerView.getState()) != null) {
                            list = listState.getItems();
                        } else {
                            // Without a list state, the report receives an empty list instead of
                            // null.
                            list = EmptyList2.INSTANCE;
                        }
                        GiftItem selectedGift = GiftItems.findGift(((GiftPanelState) giftAnchorPanelGiftPageCenterAssem.getVm61().getState()).selectedGiftId);
                        Long selectedGiftId = selectedGift != null ? Long.valueOf(selectedGift.giftId) : null;
                        long sourceId = giftAnchorPanelGiftPageCenterAssem.getPanelCenterVM2().sourceId;
                        GiftPageInfo pageInfo = giftAnchorPanelGiftPageCenterAssem.getPanelCenterVM2().pageInfo;
                        long pageId = pageInfo != null ? pageInfo.id : 0L;
                        // Create time is multiplied by 1000 to match the millisecond server clock:
                        // created at 1,000 s with the clock at 1,060,000 ms gives 60,000 ms.
                        long roomDuration = ServerClock.currentTimeMillis() - giftAnchorPanelGiftPageCenterAssem.getPanelCenterVM2().room.getCreateTime() * 1000;
                        GiftPageInfo pageInfo2 = giftAnchorPanelGiftPageCenterAssem.getPanelCenterVM2().pageInfo;
                        // The second-to-last argument is true only when page info exists and its
                        // count is above one.
                        panelCenterTrack.trackVisibleGifts(panelOpenSessionId, findFirstVisibleItemPosition, findLastVisibleItemPosition, list, isLocated, selectedGiftId, sourceId, pageId, roomDuration,
                                pageInfo2 != null && pageInfo2.count > 1, currentTimeMillis);

                        // Report only once, then stop listening for layouts.
                        View rootView = giftAnchorPanelGiftPageCenterAssem.recyclerView;
                        if (rootView != null) {
                            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // The same instance is passed to both removals; ViewTreeObserver
                                // ignores a removal for a listener it does not hold.
                                viewTreeObserver.removeOnGlobalLayoutListener(multiLayoutListener);
                                ListenerRegistry.unregister(viewTreeObserver, multiLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 1 calls the owner's updateHeaderHeight on every layout pass and never deregisters.
     */
    public static final void onGlobalLayoutHeaderHeight(MultiLayoutListener multiLayoutListener){
        ((HeaderContainer) multiLayoutListener.owner).updateHeaderHeight();
    }
    /**
     * Kind 2 makes the same call as kind 1 on each layout pass while registered.
     */
    public static final void onGlobalLayoutHeaderHeightRetry(MultiLayoutListener multiLayoutListener){
        ((HeaderContainer) multiLayoutListener.owner).updateHeaderHeight();
    }

    /**
     * Measures how far the content view extends below the window's visible frame and treats that
     * as the keyboard height. It pads the content by that height, touching the padding only when
     * the height differs from the one stored on the fragment.
     */
    public static final void onGlobalLayoutHashtagInset(MultiLayoutListener multiLayoutListener){
        HashtagFeedbackFragment hashtagFeedbackFragment = (HashtagFeedbackFragment) multiLayoutListener.owner;
        // A detached fragment or a missing content view ends the pass without updating the stored
        // height.
        if (hashtagFeedbackFragment.getContext() == null || hashtagFeedbackFragment.contentView == null){
            return;
        }
        int statusBarHeight = DisplayUtils4.getStatusBarHeight(hashtagFeedbackFragment.getContext());
        Rect rect = new Rect();
        View view = hashtagFeedbackFragment.contentView;
        // The visible display frame excludes window area the user cannot see, such as a region
        // under the soft keyboard; the global visible rect filled next is the content view's own
        // on-screen bounds.
        view.getWindowVisibleDisplayFrame(rect);
        Rect rect2 = new Rect();
        View view2 = hashtagFeedbackFragment.contentView;
        view2.getGlobalVisibleRect(rect2);
        int visibleBottom = rect.bottom;
        // For example, content bottom 2200 and visible bottom 1400 give 800. A view that ends at
        // or above the visible bottom gives zero or a negative value, which counts as no keyboard.
        int keyboardHeight = rect2.bottom - visibleBottom;
        boolean isKeyboardVisible = keyboardHeight > 0;
        // Comparing with the last stored height keeps the padding change and requestLayout from
        // running on every pass, where each requestLayout would trigger yet another layout pass.
        if (keyboardHeight != hashtagFeedbackFragment.keyboardHeight) {
            if (isKeyboardVisible) {
                int contentBottom = rect2.bottom;
                if (visibleBottom != contentBottom) {
                    View view3 = hashtagFeedbackFragment.contentView;
                    // Passes keyboardHeight as the fourth padding value, leaving the first three
                    // null.
                    RtlUtils4.applyPadding(view3, null, null, null, keyboardHeight, false, 23);
                }
            } else {
                View view4 = hashtagFeedbackFragment.contentView;
                // The same call with 0 clears that padding once the measured height drops to zero
                // or below.
                RtlUtils4.applyPadding(view4, null, null, null, 0, false, 23);
            }
            View view5 = hashtagFeedbackFragment.contentView;
            view5.requestLayout();
        }
        // Stored on every completed pass, including unchanged ones, as the baseline for the next
        // comparison.
        hashtagFeedbackFragment.keyboardHeight = keyboardHeight;
    }


    /**
     * Waits until the tag flow has a nonzero width, then detaches and logs the line layout. It
     * shows the tag info and toggles the expanded state only when children spill past the first
     * line. Zero-width passes keep the listener attached.
     */
    public static final void onGlobalLayoutTagFlow(MultiLayoutListener multiLayoutListener){
        ViewTreeObserver viewTreeObserver = ((ExpandableTagView) multiLayoutListener.owner).flow.getViewTreeObserver();
        if (((ExpandableTagView) multiLayoutListener.owner).flow.getWidth() != 0) {
            // Removed before the work below, so the check runs once per registration even if
            // setExpanded causes further layouts.
            ViewUtils5.removeLayoutListener(viewTreeObserver, multiLayoutListener);
            CommentLogger2.logInfo("CommentMultiAnchorTag", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" flow.finalLines: ").append(((ExpandableTagView) multiLayoutListener.owner).flow.getFinalLines()).append("  childViewCount ").append(((ExpandableTagView) multiLayoutListener.owner).flow.getChildCount()).append("  flow.firstLineCount ").append(((ExpandableTagView) multiLayoutListener.owner).flow.getFirstLineCount())));
            // With 5 children and 5 on the first line, the tag info is hidden; with 6 children and
            // 5 on the first line, it is shown.
            if (((ExpandableTagView) multiLayoutListener.owner).flow.getChildCount() <= ((ExpandableTagView) multiLayoutListener.owner).flow.getFirstLineCount()) {
                ViewVisibilityHelper4.hideTag(((ExpandableTagView) multiLayoutListener.owner).tagInfo);
            } else {
                // setExpanded receives the negation of the current expanded flag, because true ^ x
                // equals !x.
                ViewVisibilityHelper4.showTag(((ExpandableTagView) multiLayoutListener.owner).tagInfo);
                ((ExpandableTagView) multiLayoutListener.owner).setExpanded(true ^ ((ExpandableTagView) multiLayoutListener.owner).expanded);
            }
        }

    }
    /**
     * Kind 5 reruns the collapsed-text computation with reason "width_resize" whenever the view's
     * width differs from oldTextWidth; an equal width returns at once.
     */
    public static final void onGlobalLayoutWidthChange(MultiLayoutListener multiLayoutListener){
        // This handler never writes oldTextWidth itself, so whether the check passes again on the
        // next layout depends on the owner updating that field.
        if (((CollapsibleCommentTextView) multiLayoutListener.owner).oldTextWidth != ((CollapsibleCommentTextView) multiLayoutListener.owner).getWidth()) {
            ((CollapsibleCommentTextView) multiLayoutListener.owner).updateCollapsedText(((CollapsibleCommentTextView) multiLayoutListener.owner).getWidth(), "width_resize");
        }
    }
}
