/*
 * Runs one of two search-UI jobs. Type 0 looks up the RecyclerView holder at position and passes
 * it to the ValueAcceptor payload. If no holder is bound yet, it asks the adapter's
 * postHolderAction to retry with attempt + 1, and gives up silently once attempt reaches 10. Type
 * 1 selects a tab and reports how long the tab reorder took, but only when the selected position
 * differs from the attempt field.
 */
package Y;

import X.SearchContextAbilityKt;
import X.SearchContext;
import X.SearchMixFeedAdapter;
import X.ReorderTargetTabInfo;
import X.TabReportHelper;
import X.ExceptionFilter;
import X.TraceLogger;
import X.ValueAcceptor;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment;

/**
 * 2 Runnable types
 * - SearchJediMixFeedAdapter.findViewHolderForAdapterPosition
 * - SearchContainerFragment.observeTabReorderAndChooseAction
 */
public class ARunnableS2S0202000_9 implements Runnable {
    public final int taskType;
    public Object target;
    public int position;
    /**
     * A retry counter for type 0. In type 1 it is the position compared against the selected tab
     * to decide whether to report.
     */
    public int attempt;
    public Object payload;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runFindViewHolderForAdapterPosition(this);
                break;
            case 1:
                runObserveTabReorderAndChooseAction(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }

    public static final void runFindViewHolderForAdapterPosition(ARunnableS2S0202000_9 _this) {
        TraceLogger.beginPublic("SearchJediMixFeedAdapter@86a9.findViewHolderForAdapterPosition$1");
        try {
            final RecyclerView.ViewHolder holder = ((SearchMixFeedAdapter) _this.target).recyclerView.findViewHolderForAdapterPosition(_this.position);
            // Example: the first call uses attempt 0 and retries carry 1 through 10, so there are
            // at most 11 lookups. At attempt 10 a missing holder ends the chain, and accept is
            // never called.
            if (holder == null) {
                // retry up to 10 times until the holder is bound
                if (_this.attempt < 10) {
                    ((SearchMixFeedAdapter) _this.target).postHolderAction(_this.position, 1 + _this.attempt, (ValueAcceptor) _this.payload);
                }
            } else {
                ((ValueAcceptor) _this.payload).accept(holder);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("SearchJediMixFeedAdapter@86a9.findViewHolderForAdapterPosition$1");
    }

    public static final void runObserveTabReorderAndChooseAction(ARunnableS2S0202000_9 _this) {
        TraceLogger.beginPublic("SearchContainerFragment@41cd.lambda$observeTabReorderAndChooseAction$10$1L");
        // The keyword is read before selectTab runs, so the report uses the keyword from the
        // search state at that moment.
        final String keyword = ((SearchContext) SearchContextAbilityKt.getInstance().getSearchContextStore().getState()).keyword;
        ((SearchContainerFragment) _this.target).selectTab(_this.position);
        if (_this.position != _this.attempt) {
            // Elapsed time is now minus startTime when startTime is positive, otherwise 0, and is
            // never below 0. Example: startTime 1000 and now 1450 give 450; a startTime of 0 gives
            // 0.
            TabReportHelper.report(2, keyword, Math.max(0L, ((ReorderTargetTabInfo) _this.payload).startTime > 0L ? System.currentTimeMillis() - ((ReorderTargetTabInfo) _this.payload).startTime : 0L), ((ReorderTargetTabInfo) _this.payload).tabName);
        }
        TraceLogger.endPublic("SearchContainerFragment@41cd.lambda$observeTabReorderAndChooseAction$10$1L");
    }

    /**
     * listener becomes payload. Its expected type depends on the task: a ValueAcceptor for type 0
     * and a ReorderTargetTabInfo for type 1.
     */
    public ARunnableS2S0202000_9(Object target, int position, int attempt, Object listener, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.position = position;
        this.attempt = attempt;
        this.payload = listener;
    }


}
