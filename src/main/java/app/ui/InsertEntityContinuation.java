/*
 * Coroutine body that takes a captured SocialInteractionEntity and, inside a try block, reaches
 * the interaction DAO of SocialInteractionDatabase and wraps the entity in a one-element list. Any
 * exception there is caught and logged with the prefix "insertEntity failed: " plus its message,
 * and the body then completes with Unit. create copies the entity into a fresh instance, and
 * invoke runs that instance at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.db.SocialInteractionDatabase;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.psp.utils.PersistenceUtils$insertEntity$1", f = "PersistenceUtils.kt", l = {}, m = "invokeSuspend")
/* compiled from: PersistenceUtils.kt */
public final class InsertEntityContinuation extends SuspendLambda implements Function2 {
    public final SocialInteractionEntity $entity;

    public InsertEntityContinuation(SocialInteractionEntity socialInteractionEntity, Continuation<? super InsertEntityContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$entity = socialInteractionEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertEntityContinuation(this.$entity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("PersistenceUtils@588e.insertEntity$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before the try block, so that failure is not logged
        // below.
        ResultKt.throwOnFailure(obj);
        try {
            SocialInteractionDatabase.DATABASE.getValue().getInteractionDao();
            Collections.singletonList(this.$entity);
            throw null;
        } catch (Exception e) {
            StringBuilder sb = LoggerUtils.newBuilder();
            sb.append("insertEntity failed: ");
            sb.append(e.getMessage());
            LoggerUtils.logMessage(sb);
            Unit unit = Unit.INSTANCE;
            MethodTrace.end("PersistenceUtils@588e.insertEntity$1");
            return unit;
        }
    }
}
