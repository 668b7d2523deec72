/*
 * Function0 run once a layout compile is done. It logs, emits a RecordResult holding the two paths
 * and the width and height to the owning CameraLayoutGoNextComponent's layoutStateSubject, and
 * then reports that component's compileTask to CameraTracker.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutGoNextAction extends LambdaBase implements Function0 {
    public final String $primaryPath;
    public final String $secondaryPath;
    public final CameraLayoutGoNextComponent this$0;
    public final int width;
    public final int height;

    public LayoutGoNextAction(CameraLayoutGoNextComponent component, String primaryPath, String secondaryPath, int width, int height) {
        super(0);
        this.this$0 = component;
        this.$primaryPath = primaryPath;
        this.$secondaryPath = secondaryPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        CameraLayoutRegistrar.logDebug("CameraLayoutGoNextComponent", "onCompileDone");
        // Emits before tracking, so subscribers already have the result even if the tracking call
        // that follows throws.
        this.this$0.layoutStateSubject.onNext(new RecordResult(this.$primaryPath, this.$secondaryPath, this.width, this.height));
        CameraTracker tracker = CameraTracker.INSTANCE;
        EventParams7 eventParams7 = this.this$0.compileTask;
        tracker.getClass();
        CameraTracker.trackParams(eventParams7);
        return Unit.INSTANCE;
    }
}
