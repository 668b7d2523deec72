/*
 * Coroutine body that refreshes one privacy option item. create builds a new instance bound to the
 * same option, and invoke creates one and runs it with Unit. invokeSuspend checks the resume
 * value, calls refreshItem and returns Unit without suspending, between trace begin and end calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: BaseAccountPrivacyItemComponent.kt */
@DebugMetadata(c = "com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.generalitem.BaseAccountPrivacyItemComponent$onRestrictionChangeListener$1$onChange$1", f = "BaseAccountPrivacyItemComponent.kt", l = {}, m = "invokeSuspend")
public final class RestrictionChangeAction extends SuspendLambda implements Function2 {
    public final BasePrivacyOption option;

    public RestrictionChangeAction(BasePrivacyOption basePrivacyOption, Continuation<? super RestrictionChangeAction> continuation) {
        super(2, (Continuation) continuation);
        this.option = basePrivacyOption;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance carrying the same option and the new continuation.
        return (Continuation<Unit>) (Continuation) new RestrictionChangeAction(this.option, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestrictionChangeAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAccountPrivacyItemComponent@9156.onRestrictionChangeListener$1$onChange$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so refreshItem is skipped and the trace end call
        // is not reached.
        ResultKt.throwOnFailure(obj);
        this.option.refreshItem();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseAccountPrivacyItemComponent@9156.onRestrictionChangeListener$1$onChange$1");
        return unit;
    }
}
