/*
 * A suspend lambda that turns the instant-clone service's checkState into a single Integer outcome
 * and falls back to the result code when the state is zero. It runs to completion without
 * suspending, between TraceSection begin and end calls. create and invoke each return a new
 * instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelColumnView$startOverDialogShow$1$2$1$1$ret$1", f = "TTSPanelColumnView.kt", l = {}, m = "invokeSuspend")
public final class OverDialogTask extends SuspendLambda implements Function2 {
    public OverDialogTask(Continuation<? super OverDialogTask> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OverDialogTask((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new OverDialogTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer boxInt;
        TraceSection.begin("TTSPanelColumnView@49d6.startOverDialogShow$1$2$1$1$ret$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        VopInstantCloneServiceProxy h = VopInstantCloneServiceProxy.INSTANCE;
        int state = h.checkState();
        // Example: if checkState returns 5, the lambda yields 5. If it returns 0, it yields
        // whatever getResultCode reports, so a zero state never reaches the caller as zero unless
        // the result code is also zero.
        boxInt = BoxingUtils.boxInt(state == 0 ? h.getResultCode() : state);
        TraceSection.end("TTSPanelColumnView@49d6.startOverDialogShow$1$2$1$1$ret$1");
        return boxInt;
    }
}
