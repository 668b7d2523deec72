/*
 * Camera listener that runs when the recorder reports a result code. It logs the code, resets the
 * recorder on the owning component, and then runs the stored callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LivePhotoResumeCallback implements app.ui.CameraListener2 {
    public final Function0<Unit> callback;
    public final app.ui.LivePhotoComponent presenter;

    public LivePhotoResumeCallback(app.ui.LivePhotoComponent livePhotoComponent, Function0 function0) {
        this.presenter = livePhotoComponent;
        this.callback = function0;
    }

    @Override // app.ui.CameraListener2
    public final void onResult(int i) {
        app.ui.AppLogger.getLogger()
                .i(app.ui.StringBuilderPool.release(app.ui.StringBuilderPool.acquire().append("livephoto try resume ret = ").append(i).append(" object = ")
                .append(this)));
        // Reset runs first, so the callback sees a recorder in default mode whatever the result
        // code was.
        this.presenter.resetRecorder();
        this.callback.invoke();
    }
}
