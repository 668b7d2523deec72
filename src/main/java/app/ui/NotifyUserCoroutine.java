/*
 * Coroutine body that posts on EventBus2 one IMUserEvent for a single captured IMUser, built from
 * the user with its uid and secUid. create rebinds the user to a new continuation and invoke runs
 * that copy with Unit; with no suspension points the body finishes in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo$notifyUpdate$4", f = "IMUserRepo.kt", l = {}, m = "invokeSuspend")
public final class NotifyUserCoroutine extends SuspendLambda implements Function2 {
    public final IMUser user;

    public NotifyUserCoroutine(final IMUser user, final Continuation<? super NotifyUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.user = user;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyUserCoroutine(this.user, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((NotifyUserCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("IMUserRepo@4319.notifyUpdate$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(o);
        // uid and secUid are read when the body runs, not when the coroutine is built.
        final String uid = this.user.getUid();
        final IMUserEvent imUserEvent = new IMUserEvent(this.user, uid, this.user.getSecUid());
        EventBus2.post(imUserEvent);
        TraceLogger.end("IMUserRepo@4319.notifyUpdate$4");
        // Unlike NotifyUpdateCoroutine, this returns the posted IMUserEvent rather than Unit, so a
        // caller of invoke receives the event object.
        return imUserEvent;
    }
}
