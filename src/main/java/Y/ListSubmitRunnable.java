/*
 * Splits an AsyncListDiffer submit into two steps handled by the same class. Task 0 computes the
 * diff on whichever thread runs it, then posts a task 1 copy to the main looper, which commits it.
 * Between the steps the fields change meaning, so the commit task carries the DiffResult4 in
 * oldList. A generation number captured at submit time lets an outdated commit be dropped.
 */
package Y;

import X.AsyncListDiffer;
import X.DiffCalculator;
import X.DiffResult4;
import X.ListDiffCallback2;
import X.TraceLogger;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ListSubmitRunnable implements Runnable {
    public final int taskId;
    public Object asyncDiffer;
    public int generation;
    public Object newList;
    public Object oldList;
    public Object commitCallback;

    public ListSubmitRunnable(Object asyncDiffer, int generation, Object newList, Object oldList, Object commitCallback, int taskId) {
        this.taskId = taskId;
        this.asyncDiffer = asyncDiffer;
        this.generation = generation;
        this.newList = newList;
        this.oldList = oldList;
        this.commitCallback = commitCallback;
    }

    public static final void runSubmitList(ListSubmitRunnable runnable) {
        AsyncListDiffer asyncListDiffer = (AsyncListDiffer) runnable.asyncDiffer;
        List list = (List) runnable.newList;
        List list2 = (List) runnable.oldList;
        int i = runnable.generation;
        Function0 function0 = (Function0) runnable.commitCallback;
        TraceLogger.begin("JediAsyncListDiffer@2d32.submitList$1L");
        // The diff is worked out here, on the thread running this task, before anything is posted.
        DiffResult4 diffResult = DiffCalculator.calculateDiff(new ListDiffCallback2(list, list2, asyncListDiffer), true);
        // The commit task gets the captured generation, oldList in the list slot and the diff
        // result in the oldList slot, so oldList is the list that becomes current.
        new Handler(Looper.getMainLooper()).post(new ListSubmitRunnable(asyncListDiffer, i, list2, diffResult, function0, 1));
        TraceLogger.end("JediAsyncListDiffer@2d32.submitList$1L");
    }

    public static final void runCommitList(ListSubmitRunnable runnable) {
        AsyncListDiffer asyncListDiffer = (AsyncListDiffer) runnable.asyncDiffer;
        int i = runnable.generation;
        List list = (List) runnable.newList;
        DiffResult4 diffResult4 = (DiffResult4) runnable.oldList;
        Function0 function0 = (Function0) runnable.commitCallback;
        TraceLogger.begin("JediAsyncListDiffer@2d32.submitList$lambda$1$1L");
        // only apply the result if no newer list was submitted meanwhile
        if (asyncListDiffer.generation == i) {
            // currentList is replaced before updates are dispatched, so the update callback sees
            // the new list. A commit captured at generation 3 does nothing if the differ is
            // already at 4.
            asyncListDiffer.currentList = list;
            diffResult4.dispatchUpdatesTo(asyncListDiffer.updateCallback);
            // The optional callback runs only after a commit that was actually applied.
            if (function0 != null) {
                function0.invoke();
            }
        }
        TraceLogger.end("JediAsyncListDiffer@2d32.submitList$lambda$1$1L");
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                runSubmitList(this);
                return;
            case 1:
                runCommitList(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
