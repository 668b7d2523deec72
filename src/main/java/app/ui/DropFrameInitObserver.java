/*
 * Each accepted event posts a task carrying the current scene name to the drop-frame monitor's
 * handler, between trace begin and end markers. The event's value is ignored.
 */
package app.ui;

import Y.ARunnableS3S1000000_4;

import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask;

public final class DropFrameInitObserver<T> implements EventConsumer {
    public static final DropFrameInitObserver INSTANCE = new DropFrameInitObserver<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("DiagnosisDropFrameMonitorTask@bc0a.init$pausedObserver$1");
        // The scene name is read when the event arrives, not when the posted task runs.
        CommonUtils.postRunnable(DiagnosisDropFrameMonitorTask.INSTANCE.getHandler(), new ARunnableS3S1000000_4(DiagnosisSceneProvider.getSceneName(), 8));
        TraceLogger.end("DiagnosisDropFrameMonitorTask@bc0a.init$pausedObserver$1");
    }
}
