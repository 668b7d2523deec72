/*
 * A suspend lambda that runs the instant-clone service's checkState once, between matching
 * TraceSection calls, and returns its int boxed. It never suspends. Each create or invoke call
 * builds a new instance for the coroutine runtime.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelColumnView$initInstantCloneManage$1$1$1$res$1", f = "TTSPanelColumnView.kt", l = {}, m = "invokeSuspend")
public final class InstantCloneTask extends SuspendLambda implements Function2 {
    public InstantCloneTask(Continuation<? super InstantCloneTask> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InstantCloneTask((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new InstantCloneTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer boxInt;
        TraceSection.begin("TTSPanelColumnView@49d6.initInstantCloneManage$1$1$1$res$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The checkState value is returned as is, including zero. OverDialogTask, by contrast,
        // replaces a zero with the service's result code.
        boxInt = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.checkState());
        TraceSection.end("TTSPanelColumnView@49d6.initInstantCloneManage$1$1$1$res$1");
        return boxInt;
    }
}
