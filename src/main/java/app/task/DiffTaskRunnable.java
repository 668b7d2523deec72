/*
 * Runs one of three list-diff jobs, chosen by taskType in run(): a paged-snapshot diff (0), the
 * dispatch of a finished list diff (1), and a plain list diff submitted to an AsyncDiffer (2). The
 * generic fields take a different meaning for each type. A type-2 task computes the diff on
 * whatever thread runs it, then posts a new type-1 task to the differ's mainExecutor. That task
 * applies the result only if the differ's generation still equals the one captured when the list
 * was submitted, so a newer submission wins. Each static wrapper lets ExceptionFilter swallow
 * throwables it handles and rethrows the rest.
 */
package app.task;

import app.ui.AsyncDiffer;
import app.ui.DiffCalculator;
import app.ui.ExceptionFilter;
import app.ui.FeedItems;
import app.ui.ItemComparator;
import app.ui.ListDiffCallback;
import app.ui.ListDiffResult;
import app.ui.PageBuffer;
import app.ui.PagedSnapshot;
import app.ui.RangeDiffCallback;
import app.ui.TraceLogger;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public class DiffTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0, 1 or 2 makes run() do nothing.
     */
    public final int taskType;
    public Object owner;
    public Object first;
    public Object second;
    /**
     * Copy of the differ's generation counter taken when the diff was requested; runDispatchResult
     * compares it to drop stale results.
     */
    public int generation;
    public Object third;

    public DiffTaskRunnable(Object owner, Object first, Object second, int generation, Object third, int type) {
        this.taskType = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.generation = generation;
        this.third = third;
    }

    public static final void runPagedDiff(DiffTaskRunnable task) {
        try {
            task.computePagedDiff();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
    }

    public static final void runDispatchResult(DiffTaskRunnable task) {
        TraceLogger.begin("AsyncListDiffer@a6a7.submitList$1$1");
        try {
            AsyncDiffer asyncDiffer = (AsyncDiffer) task.first;
            // Only the latest submission may replace currentList: if another list was submitted
            // meanwhile, the generations differ and this result is discarded, though the
            // completion callback below still runs.
            if (asyncDiffer.generation == task.generation) {
                List list = (List) task.second;
                ListDiffResult diffResult = (ListDiffResult) task.third;
                // currentList is set before dispatching, so update callbacks that read the differ
                // already see the new list.
                asyncDiffer.currentList = list;
                diffResult.dispatchTo(asyncDiffer.updateCallback);
            }
            // In the dispatch role, owner holds an optional completion callback, which may be
            // null.
            Function0 function0 = (Function0) task.owner;
            if (function0 != null) {
                function0.invoke();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AsyncListDiffer@a6a7.submitList$1$1");
    }

    public static final void runSubmitList(DiffTaskRunnable task) {
        TraceLogger.begin("AsyncListDiffer@a6a7.submitList$1");
        try {
            task.computeListDiff();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AsyncListDiffer@a6a7.submitList$1");
    }

    public final void computePagedDiff() {
        PageBuffer oldStorage = ((PagedSnapshot) this.first).storage;
        PageBuffer newStorage = ((PagedSnapshot) this.second).storage;
        ItemComparator comparator = ((FeedItems) this.owner).config.itemComparator;
        int oldLeading = oldStorage.leadingPadding();
        int newLeading = newStorage.leadingPadding();
        // Item counts without the leading and trailing padding
        int oldSize = oldStorage.size() - oldLeading - oldStorage.trailingPadding();
        int newSize = newStorage.size() - newLeading - newStorage.trailingPadding();
        // Example: a storage of size 50 with 5 leading and 3 trailing placeholders holds 42 real
        // items. oldLeading is passed as the offset into the old storage, and the result goes to
        // the owner's mainExecutor inside a DiffResultRunnable.
        ListDiffResult diffResult = DiffCalculator.calculate(new RangeDiffCallback(oldStorage, oldLeading, newStorage, comparator, oldSize, newSize), true);
        ((FeedItems) this.owner).mainExecutor.execute(new DiffResultRunnable(this, diffResult, 8));
    }

    public final void computeListDiff() {
        // second is the old list and third the new one; the result and the same generation travel
        // into a type-1 task, so the staleness check happens on the main executor.
        ListDiffResult diffResult = DiffCalculator.calculate(new ListDiffCallback((List) this.second, (List) this.third, (AsyncDiffer) this.first), true);
        AsyncDiffer asyncDiffer = (AsyncDiffer) this.first;
        Executor executor = asyncDiffer.mainExecutor;
        int generation = this.generation;
        List newList = (List) this.third;
        executor.execute(new DiffTaskRunnable((Function0) this.owner, asyncDiffer, newList, generation, diffResult, 1));
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runPagedDiff(this);
                return;
            case 1:
                runDispatchResult(this);
                return;
            case 2:
                runSubmitList(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task type to the default identity string, for example 2_ followed by the
        // class name and hash.
        return this.taskType + "_" + super.toString();
    }
}
