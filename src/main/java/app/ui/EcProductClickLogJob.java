/*
 * Coroutine body that records one product button click in a SQLite database. create copies the
 * product id into a fresh instance for a new continuation, and invoke builds one and runs
 * invokeSuspend directly. invokeSuspend asks EcProductAddSql.buildLogSql for a statement built
 * from the id, the current time and a true flag, then executes it on the helper's writable
 * database. Nothing suspends, so one call runs the whole body.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImplBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.manager.EcProductAddShowManager$logButtonClick$1", f = "EcProductAddShowManager.kt", l = {}, m = "invokeSuspend")
public final class EcProductClickLogJob extends SuspendLambdaBase implements Function2 {
    public final Long $productId;

    public EcProductClickLogJob(Long l, CoroutineContinuation<? super EcProductClickLogJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$productId = l;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new EcProductClickLogJob(this.$productId, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImplBase) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcProductAddShowManager@5747.logButtonClick$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // If no helper is stored in EcProductAddManager.callback, nothing is written, yet the job
        // still returns Unit.
        SQLiteOpenHelper ecProductAddButtonDbHelper = EcProductAddManager.callback;
        if (ecProductAddButtonDbHelper != null) {
            // Unboxing the Long throws NullPointerException for a null id; this and any
            // getWritableDatabase error happen outside the try and propagate.
            long longValue = this.$productId;
            SQLiteDatabase writableDatabase = ecProductAddButtonDbHelper.getWritableDatabase();
            String sql = EcProductAddSql.buildLogSql(longValue, System.currentTimeMillis(), true);
            // A null or empty statement from the builder skips execution without error.
            if (sql != null && sql.length() != 0) {
                try {
                    writableDatabase.execSQL(sql);
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable ignored) {
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcProductAddShowManager@5747.logButtonClick$1");
        return unit;
    }
}
