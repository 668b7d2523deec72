/*
 * Coroutine body that launches a child coroutine, BindUiStateBody, over uiState and handler inside
 * the scope it was started with, then returns Unit at once without waiting for the child. create
 * stores the receiver as scope, and invoke calls create before invokeSuspend, so scope is assigned
 * before the launch when started through invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v1.CommerceMusicSubstituteMusicVideoViewHolder$bindUiState$6", f = "CommerceMusicSubstituteMusicVideoViewHolder.kt", l = {}, m = "invokeSuspend")
public final class BindUiStateCollector extends SuspendLambda implements Function2 {
    public Object scope;
    public final FlowSource3<UiState4> uiState;
    public final UiStateHandler handler;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceMusicSubstituteMusicVideoViewHolder@7f75.bindUiState$6");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // scope must be a CoroutineContextHolder or the cast fails; the null arguments and the
        // final 3 go to the launcher unchanged.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null, new BindUiStateBody(this.uiState, this.handler, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceMusicSubstituteMusicVideoViewHolder@7f75.bindUiState$6");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BindUiStateCollector(FlowSource3<UiState4> flowSource3, UiStateHandler uiStateHandler, Continuation<? super BindUiStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.uiState = flowSource3;
        this.handler = uiStateHandler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke gets a new instance, so one start's scope never carries over into another.
        BindUiStateCollector collector = new BindUiStateCollector(this.uiState, this.handler, (Continuation) continuation);
        collector.scope = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
