/*
 * Relays page events from a pager to one of two owners, chosen by mode. In mode 0, selection on an
 * AutoPickFragment records a pending jump when the pager lands on a loading sentinel page at
 * either end. The jump is carried out later, when onPageScrollStateChanged reports state 0. Any
 * other selection there updates the fragment's current position, the adapter, the loading actions
 * and the image timer. The fragment's pendingJump field is the state the two callbacks share. In
 * mode 1, selection refreshes a HistoryRecordFragment's view model.
 */
package app.ui;

import runnables.IntObjectRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM;

public class PageSelectionListener extends PageChangeListener8 {
    // 0: auto-pick media pager, 1: history record pager
    public final int mode;
    /**
     * Must be an AutoPickFragment in mode 0 and a HistoryRecordFragment in mode 1; it is cast on
     * every callback of that mode.
     */
    public Object target;

    public PageSelectionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // app.ui.PageChangeListener8
    public final void onPageScrollStateChanged(int i) {
        if (this.mode == 0) {
            onPageScrollStateChanged$0(this, i);
        } else {
            super.onPageScrollStateChanged(i);
        }
    }

    public static final void onPageScrollStateChanged$0(PageSelectionListener pageSelectionListener, int i) {
        // Acts only on state 0. The pending jump is cleared before it is posted, so it runs at
        // most once even if state 0 is reported again.
        if (i == 0) {
            AutoPickFragment autoPickFragment = (AutoPickFragment) pageSelectionListener.target;
            Integer num = autoPickFragment.pendingJump;
            if (num != null) {
                int position = num.intValue();
                AutoPickFragment autoPickFragment2 = (AutoPickFragment) pageSelectionListener.target;
                autoPickFragment2.pendingJump = null;
                MediaPagerView pager = autoPickFragment2.mediaPager;
                // If the pager view is already gone, the jump is dropped, because it was cleared
                // above.
                if (pager != null) {
                    HandlerHook.viewPost(pager, new IntObjectRunnable(position, autoPickFragment2, 1));
                }
            }
        }
    }

    @Override // app.ui.PageChangeListener8
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                onPageSelected$0(this, i);
                break;
            case 1:
                onPageSelected$1(this, i);
                break;
            default:
                super.onPageSelected(i);
                break;
        }
    }

    public static final void onPageSelected$0(PageSelectionListener pageSelectionListener, int i) {
        AutoPickMediaAdapter autoPickMediaAdapter = ((AutoPickFragment) pageSelectionListener.target).mediaAdapter;
        if (autoPickMediaAdapter == null) {
            return;
        }
        // Landing on a loading sentinel page defers a jump to the matching real page.
        if (autoPickMediaAdapter.hasLoadingSentinel()) {
            // hasLoadingSentinel() was just true, so if it still is, the decrement is skipped and
            // the target equals getMediaCount(). For example, with 5 media items, landing on page
            // 0 queues a jump to page 5.
            if (i == 0) {
                boolean hasSentinel = autoPickMediaAdapter.hasLoadingSentinel();
                int mediaCount = autoPickMediaAdapter.getMediaCount();
                if (!hasSentinel) {
                    mediaCount--;
                }
                ((AutoPickFragment) pageSelectionListener.target).pendingJump = Integer.valueOf(mediaCount);
                ToolsLog.logMessage(LogTag3.PICK, "AutoPickLoadingContent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Sentinel detected at ").append(i).append(", pending jump to ").append(mediaCount)));
                return;
            } else if (i == autoPickMediaAdapter.getItemCount() - 1) {
                int pendingPosition = autoPickMediaAdapter.hasLoadingSentinel() ? 1 : 0;
                ((AutoPickFragment) pageSelectionListener.target).pendingJump = Integer.valueOf(pendingPosition);
                ToolsLog.logMessage(LogTag3.PICK, "AutoPickLoadingContent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Sentinel detected at ").append(i).append(", pending jump to ").append(pendingPosition)));
                return;
            }
        }
        AutoPickFragment autoPickFragment = (AutoPickFragment) pageSelectionListener.target;
        // Re-selecting the current page does nothing. A real change clears any pending jump, so a
        // sentinel jump queued earlier is not replayed when scrolling stops.
        if (autoPickFragment.currentPosition != i) {
            autoPickFragment.pendingJump = null;
            autoPickFragment.currentPosition = i;
            autoPickMediaAdapter.setVisiblePosition(i);
            ((AutoPickLoadingActions) ((AutoPickFragment) pageSelectionListener.target).getLoadingActions()).onMediaPageChanged.invoke(autoPickMediaAdapter.getLoopPosition(i));
            ((AutoPickFragment) pageSelectionListener.target).scheduleImageTimer(i);
        }
    }

    public static final void onPageSelected$1(PageSelectionListener pageSelectionListener, int i) {
        HistoryRecordPageVM historyRecordPageVM = ((HistoryRecordFragment) pageSelectionListener.target).viewModel;
        if (historyRecordPageVM == null) {
            historyRecordPageVM = null;
        }
        // The repository's snapshot is stored before the repository hears of page i, so the view
        // model keeps the state from before this change.
        historyRecordPageVM.snapshot = historyRecordPageVM.repository.currentSnapshot();
        historyRecordPageVM.repository.onPageChanged(i);
    }
}
