/*
 * Two-argument callback that ignores both arguments and winds down the camera-opening schedule.
 * When invoked, it removes the open-camera runnable and any boxed pending runnable from the
 * handler, then sends a MultiLetsDanceOpenCameraEvent on the data channel. Next it runs the
 * optional callback and reports the camera state "turn_on" through LiveDanceReporter.
 */
package app.ui;

import Y.ARunnableS9S0500000_17;

import android.os.Handler;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenCameraEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameraOpenTeardown extends LambdaBase implements Function2 {
    public final Handler handler;
    public final Runnable openCameraRunnable;
    public final ValueBox<Runnable> pendingRunnable;
    public final DataChannel dataChannel;
    public final Function0<Unit> callback;

    public CameraOpenTeardown(BPEAHandler bPEAHandler, ARunnableS9S0500000_17 aRunnableS9S0500000_17, ValueBox valueBox, DataChannel dataChannel, Function0 function0) {
        super(2);
        this.handler = bPEAHandler;
        this.openCameraRunnable = aRunnableS9S0500000_17;
        this.pendingRunnable = valueBox;
        this.dataChannel = dataChannel;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cancel the scheduled camera tasks before reporting the camera as turned on.
        this.handler.removeCallbacks(this.openCameraRunnable);
        // The box's element may be null when no second runnable was scheduled, so removal is
        // guarded; removeCallbacks drops only queued posts of that runnable.
        Runnable runnable = (Runnable) this.pendingRunnable.element;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // The event is sent only after both removals, so neither runnable is still queued on this
        // handler when listeners hear the camera is on.
        this.dataChannel.notifyEvent(MultiLetsDanceOpenCameraEvent.class);
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        LiveDanceReporter reporter = LiveDanceReporter.INSTANCE;
        DataChannel dataChannel = this.dataChannel;
        // Calling getClass() on the singleton acts only as a null check; the report itself goes
        // through a static method.
        reporter.getClass();
        LiveDanceReporter.reportCameraState(dataChannel, "turn_on");
        return Unit.INSTANCE;
    }
}
