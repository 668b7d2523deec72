/*
 * Coroutine body, run with a captured current date, that reaches the interaction DAO of
 * SocialInteractionDatabase inside a try block. Any exception there is caught and logged with the
 * prefix "deleteExpiredItems failed: " plus its message, and the body then completes with Unit.
 * create copies the date into a fresh instance, and invoke runs that instance without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.db.SocialInteractionDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.psp.utils.PersistenceUtils$deleteExpiredItems$appStateListener$1$onStateChange$1", f = "PersistenceUtils.kt", l = {}, m = "invokeSuspend")
/* compiled from: PersistenceUtils.kt */
public final class DeleteExpiredItemsContinuation extends SuspendLambda implements Function2 {
    public final long $currentDate;

    public DeleteExpiredItemsContinuation(long j, Continuation<? super DeleteExpiredItemsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$currentDate = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteExpiredItemsContinuation(this.$currentDate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("PersistenceUtils@588e.deleteExpiredItems$appStateListener$1$onStateChange$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the try block, so that failure is not caught
        // and logged below.
        ResultKt.throwOnFailure(obj);
        try {
            SocialInteractionDatabase.DATABASE.getValue().getInteractionDao();
            throw null;
        } catch (Exception e) {
            StringBuilder sb = LoggerUtils.newBuilder();
            sb.append("deleteExpiredItems failed: ");
            sb.append(e.getMessage());
            LoggerUtils.logMessage(sb);
            Unit unit = Unit.INSTANCE;
            MethodTrace.end("PersistenceUtils@588e.deleteExpiredItems$appStateListener$1$onStateChange$1");
            return unit;
        }
    }
}
