/*
 * Coroutine body that subscribes the alias service to relation status changes. create builds a
 * fresh instance bound to the same AliasServiceImpl. invoke creates one and runs its body once,
 * which registers a RelationStatusObserver on the relation manager's observable and returns Unit
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.alias.AliasServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.alias.AliasServiceImpl$subscribeToRelationStatusChange$1", f = "AliasServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class AliasRelationSubscribeCoroutine extends SuspendLambda implements Function2 {
    public final AliasServiceImpl impl;

    public AliasRelationSubscribeCoroutine(AliasServiceImpl aliasServiceImpl, Continuation<? super AliasRelationSubscribeCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.impl = aliasServiceImpl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only impl is carried over. The incoming obj is ignored because the body needs no
        // parameter.
        return (Continuation<Unit>) (Continuation) new AliasRelationSubscribeCoroutine(this.impl, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((AliasRelationSubscribeCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AliasServiceImpl@2268.subscribeToRelationStatusChange$1");
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        // Every run of the body registers a new observer bound to impl. Nothing in this class
        // removes it.
        AliasRelationHelper.INSTANCE.getRelationManager().getRelationObservable().observeForever(new RelationStatusObserver<>(this.impl));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AliasServiceImpl@2268.subscribeToRelationStatusChange$1");
        return unit;
    }
}
