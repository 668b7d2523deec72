/*
 * Holds the state that lets LiveEndEventHelper.handleEventRegister resume. On resume it stores the
 * incoming result, sets the top bit of labelBits and re-enters handleEventRegister with itself as
 * the continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;

// Continuation state of LiveEndEventHelper.handleEventRegister().
@DebugInfo(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndEventHelper", f = "LiveEndEventHelper.kt", l = {168, 175}, m = "handleEventRegister")
public final class HandleEventRegisterContinuation extends SuspendContinuationImpl {
    public HandleEventRegisterContinuation(LiveEndEventHelper controller, CoroutineContinuation<? super HandleEventRegisterContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEndEventHelper@a19d.handleEventRegister$1");
        // The resumed value is saved in result for the re-entered method to read from this object.
        this.result = result;
        // Only bit 31 is set; the lower label bits stay intact.
        this.labelBits |= 0x80000000;
        // The value returned by handleEventRegister is passed back as is.
        Object invoke = this.controller.handleEventRegister(this);
        TraceLogger.end("LiveEndEventHelper@a19d.handleEventRegister$1");
        return invoke;
    }

    public Object result;

    public int labelBits;

    public final LiveEndEventHelper controller;

    // eventModule is neither read nor written in this class.
    public LiveEventModule eventModule;

}
