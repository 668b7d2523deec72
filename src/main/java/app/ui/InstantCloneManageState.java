/*
 * A suspend-lambda body that reads the instant-clone service's current state and returns it boxed
 * as an Integer, without ever suspending. The Kotlin coroutine runtime obtains a fresh instance
 * through create or invoke and then runs invokeSuspend once. That run sits between TraceSection
 * begin and end calls that share one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelColumnView$initInstantCloneManage$2$1$state$1", f = "TTSPanelColumnView.kt", l = {}, m = "invokeSuspend")
public final class InstantCloneManageState extends SuspendLambda implements Function2 {
    public InstantCloneManageState(Continuation<? super InstantCloneManageState> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InstantCloneManageState((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is unused, and a new instance is built on each call instead of
        // reusing this one.
        return new InstantCloneManageState((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer boxInt;
        TraceSection.begin("TTSPanelColumnView@49d6.initInstantCloneManage$2$1$state$1");
        // The suspended-marker value is discarded, and throwOnFailure rethrows if the resumed
        // value is a failed Result, so the state is not read in that case.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        boxInt = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getCurrentState());
        TraceSection.end("TTSPanelColumnView@49d6.initInstantCloneManage$2$1$state$1");
        return boxInt;
    }
}
