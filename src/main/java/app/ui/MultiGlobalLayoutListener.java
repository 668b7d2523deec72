/*
 * Provides one global-layout callback for nine different screens and chooses the handler from
 * kind; target must be the type that handler casts to. The repost input and upvote panel handlers
 * unregister before acting, and the folded-text handler unregisters once it can truncate. The
 * other handlers run on every layout to refresh gravity, selection, visibility or the search
 * cursor. The upvote panel handler estimates a collapsed height capped at 60% of the screen. It
 * then either opens a repost input dialog and sizes the panel for it, or applies the collapsed
 * height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.series.profile.view.SeriesProfileTabRowCell;
import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoNewInteractionAssem;
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity;
import com.ss.android.ugc.aweme.upvote.detail.input.RepostInputFragment;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListViewModel;

import java.util.List;

// Routes onGlobalLayout to one of several handlers, chosen by kind.
public class MultiGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chooses the handler; any value outside 0 to 8 makes the callback a no-op.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen handler casts to; a mismatch throws
     * ClassCastException on the first layout.
     */
    public Object target;

    public MultiGlobalLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: MultiGlobalLayoutListener.onRepostInputLayout(this); return;
            case 1: MultiGlobalLayoutListener.onTuxTextViewLayout(this); return;
            case 2: MultiGlobalLayoutListener.onTextSelectionLayout(this); return;
            case 3: MultiGlobalLayoutListener.onFoldTextLayout(this); return;
            case 4: MultiGlobalLayoutListener.onSeriesProfileTabRowLayout(this); return;
            case 5: MultiGlobalLayoutListener.onTakoInteractionLayout(this); return;
            case 6: MultiGlobalLayoutListener.onUpvotePanelLayout(this); return;
            case 7: MultiGlobalLayoutListener.onVisibilityTrackerLayout(this); return;
            case 8: MultiGlobalLayoutListener.onTakoWaitingListLayout(this); return;
        }
    }

    /**
     * Unregisters from layoutView's observer and then calls adjustLayout(true). If layoutView or
     * its observer is null, the listener stays registered but the adjustment still runs.
     */
    public static final void onRepostInputLayout(MultiGlobalLayoutListener wrapper) {
        View view = ((RepostInputFragment) wrapper.target).layoutView;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(wrapper);
                // Also informs ViewTreeObserverRegistry of the removal, passing the listener
                // interface type.
                ViewTreeObserverRegistry.onListenerRemoved(viewTreeObserver, wrapper, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        ((RepostInputFragment) wrapper.target).adjustLayout(true);
    }

    public static final void onTuxTextViewLayout(MultiGlobalLayoutListener wrapper) {
        TextView textView = (com.bytedance.tux.input.TuxTextView) wrapper.target;
        // Re-evaluated on every layout: text that wraps onto more than one line gets gravity
        // 8388611 (Gravity.START), and a single line gets 1 (Gravity.CENTER_HORIZONTAL).
        textView.setGravity(textView.getLineCount() > 1 ? 8388611 : 1);
    }

    /**
     * While a selection is active, each layout cancels any pending selectionRunnable on anchorView
     * and reposts it 100 ms later. A burst of layouts therefore leads to one run, 100 ms after the
     * last layout. Nothing happens when not selecting or when anchorView is null.
     */
    public static final void onTextSelectionLayout(MultiGlobalLayoutListener wrapper) {
        TextSelectionController textSelectionController = (TextSelectionController) wrapper.target;
        if (textSelectionController.isSelecting) {
            View view = textSelectionController.anchorView;
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, textSelectionController.selectionRunnable);
                HandlerHook.viewPostDelay(textSelectionController.anchorView, textSelectionController.selectionRunnable, 100L);
            }
        }
    }

    /**
     * Needs a Layout, so it waits until the text view has been laid out. It truncates only when no
     * truncated text is cached and text is present, and it unregisters before setText so the
     * layout that setText causes does not run this handler again.
     */
    public static final void onFoldTextLayout(MultiGlobalLayoutListener wrapper) {
        Layout layout = ((FoldTextView2) wrapper.target).getLayout();
        if (layout != null) {
            FoldTextView2 foldTextView2 = (FoldTextView2) wrapper.target;
            if (foldTextView2.cachedTruncatedText == null && foldTextView2.getText() != null) {
                ViewUtils5.removeOnGlobalLayoutListener(foldTextView2.getViewTreeObserver(), wrapper);
                foldTextView2.setText(foldTextView2.truncateLayout(layout, foldTextView2.getText()));
            }
        }
    }

    /**
     * Runs checkVisibilityAndLog on every layout; the listener stays registered.
     */
    public static final void onSeriesProfileTabRowLayout(MultiGlobalLayoutListener wrapper) {
        ((SeriesProfileTabRowCell) wrapper.target).checkVisibilityAndLog();
    }

    /**
     * Runs refreshVisibility on every layout without unregistering.
     */
    public static final void onTakoInteractionLayout(MultiGlobalLayoutListener wrapper) {
        ((TakoNewInteractionAssem) wrapper.target).refreshVisibility();
    }

    /**
     * One-shot: unregisters from the list container before computing collapsedHeight and resizing
     * the panel.
     */
    public static final void onUpvotePanelLayout(MultiGlobalLayoutListener wrapper) {
        ViewTreeObserver viewTreeObserver = ((UpvotePanelFragment) wrapper.target).getListContainer().getViewTreeObserver();
        ViewUtils5.removeOnGlobalLayoutListener(viewTreeObserver, wrapper);
        UpvotePanelFragment fragment = (UpvotePanelFragment) wrapper.target;
        Context context = fragment.getContext();
        // The cap is 60% of screen height; with no context it is 0 and collapsedHeight stays 0.
        // Example: a 2400 px screen gives 1440.
        double maxHeight = (context != null ? ScreenUtils3.getScreenHeight(context) : 0) * 0.6d;
        int collapsedHeight = 0;
        if (maxHeight > 0.0d) {
            UpvoteList upvoteList = fragment.getUpvoteList();
            if (upvoteList != null) {
                List<UpvoteStruct> upvotes = upvoteList.getUpvotes();
                int size = upvotes != null ? upvotes.size() : 0;
                List<UpvoteStruct> mafUpvotes = upvoteList.getMafUpvotes();
                int size2 = mafUpvotes != null ? mafUpvotes.size() : 0;
                List<UpvoteStruct> commentUpvotes = upvoteList.getCommentUpvotes();
                // Counts entries across all three lists, with a null list counting as 0, though
                // the estimate is made only when the plain upvote list is non-empty.
                int i = size2 + size + (commentUpvotes != null ? commentUpvotes.size() : 0);
                if (size > 0) {
                    int headerHeight = DimensionUtils2.toInt(DpConverter2.dpToPx(72));
                    UpvoteList currentList = fragment.getUpvoteList();
                    // Is 1 when there is no list or the list has no extra entry, and 0 when there
                    // is one, because the presence flag is XOR-ed with 1; this adds one row to the
                    // count.
                    int missingEntryRow = (currentList != null && UpvoteListHelper.getExtraEntry(currentList) != null ? 1 : 0) ^ 1;
                    // Estimated content height is the container height plus 80 dp per row, a 72 dp
                    // header and 16 dp padding. Example at 3 px per dp with a 300 px container, 4
                    // entries and no extra entry: 300 + 5*240 + 216 + 48 = 1764.
                    int contentHeight = fragment.getListContainer().getHeight() + (i + missingEntryRow) * DimensionUtils2.toInt(DpConverter2.dpToPx(80)) + headerHeight + DimensionUtils2.toInt(DpConverter2.dpToPx(16));
                    VideoItemParams videoItemParams = fragment.videoItemParams;
                    // Adds the bottom bar height when BottomBarController2 reports a bottom bar
                    // for the event type.
                    double d = contentHeight + (BottomBarController2.INSTANCE.shouldShowBottomBar(videoItemParams != null ? videoItemParams.mEventType : null, fragment.eventType) ? AvatarHolder2.bottomBarHeight : 0);
                    // Takes the smaller of the estimate and the cap; with 1764 and a 1440 cap the
                    // result is 1440.
                    collapsedHeight = (int) (maxHeight > d ? d : maxHeight);
                }
            }
        }
        // Stored even when 0; the collapsed branch below treats 0 as leaving the height unchanged.
        fragment.collapsedHeight = collapsedHeight;
        if (((UpvotePanelFragment) wrapper.target).hasUpvoteList()) {
            UpvotePanelFragment panel = (UpvotePanelFragment) wrapper.target;
            View listContainer = panel.getListContainer();
            int height = listContainer != null ? listContainer.getHeight() : 0;
            // Height used when the repost input opens: container height plus 76 dp, the current
            // keyboard height and RepostPanelDimens.extraOffset.
            int targetHeight = height + DimensionUtils2.toInt(DpConverter2.dpToPx(76)) + KeyboardServiceHolder.getKeyboardService().getKeyboardHeight(false) + RepostPanelDimens.extraOffset;
            if (panel.hasUpvoteList()) {
                HostActivity activity = panel.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Aweme aweme = null;
                    // hasUpvotesFlag picks both this enter method and the auto-open mode passed to
                    // the factory.
                    String enterMethod = panel.hasUpvotesFlag ? "recommend_panel" : "bubble";
                    String pageId = RepostInputFragment._pnsPageId;
                    UpvotePanelListViewModel viewModel = panel.getListViewModel();
                    if (viewModel != null) {
                        aweme = viewModel.aweme;
                    }
                    UpvotePanelListViewModel eventViewModel = panel.getListViewModel();
                    String tabNameValue = "";
                    VideoItemParams videoItemParams;
                    String eventTypeValue;
                    // Event type comes from the view model's video params, falling back to the
                    // empty string when any link in the chain is null.
                    String eventType = (eventViewModel == null || (videoItemParams = eventViewModel.videoItemParams) == null || (eventTypeValue = videoItemParams.mEventType) == null) ? tabNameValue : eventTypeValue;
                    UpvotePanelListViewModel tabViewModel = panel.getListViewModel();
                    BaseFeedPageParams baseFeedPageParams;
                    FeedParam feedParam;
                    String tabName;
                    // The tab name follows a null-safe chain down to the feed param and stays
                    // empty if any link is missing.
                    if (!(tabViewModel == null || (videoItemParams = tabViewModel.videoItemParams) == null || (baseFeedPageParams = videoItemParams.baseFeedPageParams) == null || (feedParam = baseFeedPageParams.param) == null || (tabName = feedParam.getTabName()) == null)) {
                        tabNameValue = tabName;
                    }
                    // The dialog is built from these values and shown under the tag REPOST_INPUT
                    // on the activity's fragment manager, with the panel passed in.
                    String listSource = "list";
                    (RepostInputDialogFactory.create(aweme, eventType, enterMethod, listSource, tabNameValue, panel.hasUpvotesFlag ? AutoOpenMode.AUTO_OPEN_BY_TAG : AutoOpenMode.AUTO_OPEN_BY_FOLLOW_BTN, panel, null, null, null, null, null, 15936)).show(supportFragmentManager, "REPOST_INPUT");
                }
            }
            // True is posted to repostOpenedState even when there was no activity to show the
            // dialog.
            UpvotePanelListViewModel stateViewModel = panel.getListViewModel();
            if (stateViewModel != null) {
                stateViewModel.repostOpenedState.getValue().postValue(Boolean.TRUE);
            }
            View view = panel.getView();
            if (view != null) {
                // Resizes the panel's root view to targetHeight.
                ViewHeightUtils2.setViewHeight(targetHeight, view);
            }
        } else {
            UpvotePanelFragment collapsedPanel = (UpvotePanelFragment) wrapper.target;
            // Applies collapsedHeight only when it is positive, so a missing context or an empty
            // upvote list leaves the view's current height.
            if (collapsedPanel.collapsedHeight > 0) {
                View view2 = collapsedPanel.getView();
                if (view2 != null) {
                    ViewHeightUtils2.setViewHeight(((UpvotePanelFragment) wrapper.target).collapsedHeight, view2);
                }
            }
        }
    }

    /**
     * Calls checkVisibility on every layout without unregistering.
     */
    public static final void onVisibilityTrackerLayout(MultiGlobalLayoutListener wrapper) {
        ((VisibilityTracker2) wrapper.target).checkVisibility();
    }

    /**
     * Runs on every layout and compares the part of the root view below the visible display frame
     * with 15% of the root height. If that part is larger, the search cursor is shown; otherwise
     * focus is cleared and the cursor hidden. Example: root 2000 px with a visible bottom of 1200
     * leaves 800 > 300, so the cursor is on; a bottom of 1950 leaves 50, so it is off.
     */
    public static final void onTakoWaitingListLayout(MultiGlobalLayoutListener wrapper) {
        Rect rect = new Rect();
        ((TakoWaitingListActivity) wrapper.target).getSearchInput().getWindowVisibleDisplayFrame(rect);
        int height = ((TakoWaitingListActivity) wrapper.target).getSearchInput().getRootView().getHeight();
        if (height - rect.bottom > height * 0.15d) {
            ((TakoWaitingListActivity) wrapper.target).getSearchInput().setCursorVisible(true);
        } else {
            ((TakoWaitingListActivity) wrapper.target).getSearchInput().clearFocus();
            ((TakoWaitingListActivity) wrapper.target).getSearchInput().setCursorVisible(false);
        }
    }
}
