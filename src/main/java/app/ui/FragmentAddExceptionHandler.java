/*
 * Uncaught-exception hook that, for throwables FragmentChecker classifies as fragment-add
 * failures, reports a FragmentAddRecorder snapshot sized by sMaxDumpCount as text to sReporter,
 * then hands the crash to the saved default handler.
 */
package app.ui;

import com.bytedance.tt.reliability.monitor.viewchecker.ExceptionInfoReporter;
import com.bytedance.tt.reliability.monitor.viewchecker.FragmentAddRecorder;
import com.bytedance.tt.reliability.monitor.viewchecker.FragmentChecker;

import java.util.List;

public final class FragmentAddExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            if (FragmentChecker.isAddFragmentException(th)) {
                // The snapshot is taken only for matching throwables, so other crashes pay no
                // recording cost.
                List<FragmentAddRecorder.RecordEntry> collectionSnapshot = FragmentAddRecorder.snapshot(FragmentChecker.sMaxDumpCount);
                ExceptionInfoReporter exceptionInfoReporter = FragmentChecker.sReporter;
                if (exceptionInfoReporter != null) {
                    exceptionInfoReporter.report(collectionSnapshot.toString());
                }
            }
        } catch (Throwable ignored) {
            // A failure while reporting must not keep the crash from the default handler.
        }
        // Reached even when classification, snapshot or reporting threw, because the catch above
        // swallows those errors; a null saved handler ends processing here.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = FragmentChecker.sDefaultHandler;
        if (uncaughtExceptionHandler == null) {
            return;
        }
        uncaughtExceptionHandler.uncaughtException(thread, th);
    }
}
