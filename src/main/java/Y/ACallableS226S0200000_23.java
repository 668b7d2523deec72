/*
 * Runs one of two deferred operations, selected by switchingField. Selector 0 submits a
 * DfDownloadTask to a DfDownloader and returns a Boolean. Selector 1 passes a SplitInstallEvent to
 * a DynamicModuleStateListener and returns Unit.INSTANCE. Other selectors return null.
 */
package Y;

import shared.TraceSection;
import shared.DfDownloadMonitor;
import app.ui.DfDownloadTask;
import shared.DynamicModuleStateListener;
import app.ui.DfDownloader;
import app.ui.SplitInstallEvent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS226S0200000_23 implements Callable {
    // Selects which of the merged bodies call() runs.
    public final int switchingField;
    public Object receiver;
    public Object argument;

    public ACallableS226S0200000_23(Object obj, Object obj2, int i) {
        this.switchingField = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        int i = this.switchingField;
        if (i == 0) {
            DfDownloader dfDownloader = (DfDownloader) this.receiver;
            DfDownloadTask dfDownloadTask = (DfDownloadTask) this.argument;
            TraceSection.begin("DFDownloader@b801.download$1L");
            // A null task returns false before any monitoring report, and it still closes the
            // trace section.
            if (dfDownloadTask == null) {
                Boolean result = Boolean.valueOf(false);
                TraceSection.end("DFDownloader@b801.download$1L");
                return result;
            }
            // Every non-null task is reported to DfDownloadMonitor with 0 and null before its
            // status is read.
            DfDownloadMonitor.report(dfDownloadTask, 0, null);
            // Only status 2 skips the queue, and the Boolean from handleTask becomes the result.
            if (dfDownloadTask.status == 2) {
                Boolean result2 = Boolean.valueOf(dfDownloader.handleTask(dfDownloadTask));
                TraceSection.end("DFDownloader@b801.download$1L");
                return result2;
            }
            // Any other status is enqueued with the downloader's own listener, then processQueue
            // runs, and the result is false whatever the queue does.
            dfDownloader.enqueue(dfDownloadTask, dfDownloader.listener);
            dfDownloader.processQueue();
            Boolean result3 = Boolean.valueOf(false);
            TraceSection.end("DFDownloader@b801.download$1L");
            return result3;
        } else if (i != 1) {
            return null;
        } else {
            TraceSection.begin("DynamicModuleStateListener@72c0.morpheusStateListener$1$1");
            ((DynamicModuleStateListener) this.receiver).handleEvent((SplitInstallEvent) this.argument);
            Unit unit = Unit.INSTANCE;
            TraceSection.end("DynamicModuleStateListener@72c0.morpheusStateListener$1$1");
            return unit;
        }
    }
}
