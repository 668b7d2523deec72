/*
 * Coroutine body that announces updated users: for each IMUser in the captured list it posts on
 * EventBus2 an IMUserEvent carrying the user with its uid and secUid. create rebinds the same list
 * to a new continuation and invoke runs that copy with Unit; the loop has no suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo$notifyUpdate$2", f = "IMUserRepo.kt", l = {}, m = "invokeSuspend")
public final class NotifyUpdateCoroutine extends SuspendLambda implements Function2 {
    public final List<IMUser> users;

    public NotifyUpdateCoroutine(final List<? extends IMUser> list, final Continuation<? super NotifyUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // The list reference is stored as given, so changes made to that list before the body runs
        // are seen by the loop.
        this.users = (List<IMUser>) list;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyUpdateCoroutine(this.users, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((NotifyUpdateCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("IMUserRepo@4319.notifyUpdate$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(o);
        final Iterator iterator = this.users.iterator();
        // Events are posted one per element in list order; an empty list posts nothing, and a user
        // listed twice is posted twice.
        while (iterator.hasNext()) {
            final IMUser imUser = (IMUser) iterator.next();
            EventBus2.post(new IMUserEvent(imUser, imUser.getUid(), imUser.getSecUid()));
        }
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("IMUserRepo@4319.notifyUpdate$2");
        return instance;
    }
}
