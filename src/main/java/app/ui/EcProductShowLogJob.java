/*
 * Coroutine body that records one product button impression in a SQLite database. It has the same
 * structure as the click job: create clones the captured id onto a new continuation, and invoke
 * runs the body at once. invokeSuspend builds the log statement with the current time and a false
 * flag, then executes it on the helper's writable database. There is no suspension point.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImplBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.manager.EcProductAddShowManager$logButtonShow$1", f = "EcProductAddShowManager.kt", l = {}, m = "invokeSuspend")
public final class EcProductShowLogJob extends SuspendLambdaBase implements Function2 {
    public final Long $productId;

    public EcProductShowLogJob(Long l, CoroutineContinuation<? super EcProductShowLogJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$productId = l;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new EcProductShowLogJob(this.$productId, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImplBase) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcProductAddShowManager@5747.logButtonShow$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // When no helper is stored in EcProductAddManager.callback, the body writes nothing and
        // returns Unit.
        SQLiteOpenHelper ecProductAddButtonDbHelper = EcProductAddManager.callback;
        if (ecProductAddButtonDbHelper != null) {
            // Auto-unboxing a null id throws NullPointerException. That error, and any failure
            // opening the writable database, occurs before the try and is not swallowed.
            long longValue = this.$productId;
            SQLiteDatabase writableDatabase = ecProductAddButtonDbHelper.getWritableDatabase();
            String sql = EcProductAddSql.buildLogSql(longValue, System.currentTimeMillis(), false);
            // The statement is executed only when the builder returns non-null, non-empty text.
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
        TraceLogger.end("EcProductAddShowManager@5747.logButtonShow$1");
        return unit;
    }
}
