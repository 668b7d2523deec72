/*
 * Coroutine body that builds the app database named "ame_base_db" for the AMEBaseDB schema using
 * the application context. It returns that database as the coroutine's result instead of Unit.
 * create makes a copy bound to the same DatabaseProvider, and invoke runs that copy at once
 * without suspending.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.storage.dao.AMEBaseDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.storage.dao.DBApiImpl$init$2", f = "DBApiImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: DBApiImpl.kt */
public final class DbInitContinuation extends SuspendLambda implements Function2 {
    public final DatabaseProvider this$0;

    public DbInitContinuation(DatabaseProvider databaseProvider, Continuation<? super DbInitContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = databaseProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DbInitContinuation(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("DBApiImpl@1996.init$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        DatabaseProvider databaseProvider = this.this$0;
        // These getClass calls only force a NullPointerException if either receiver is null; their
        // results are discarded.
        databaseProvider.getClass();
        AppContextHolder.INSTANCE.getClass();
        // Each run calls build again, so each invocation yields whatever instance that call
        // returns.
        AppDatabase database = DatabaseFactory.databaseBuilder(AppContextHolder.getAppContext(), AMEBaseDB.class, "ame_base_db").build();
        MethodTrace.end("DBApiImpl@1996.init$2");
        return database;
    }
}
