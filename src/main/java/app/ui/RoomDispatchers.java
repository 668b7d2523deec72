/*
 * Lazily creates and caches one query dispatcher and one transaction dispatcher per database. Each
 * wraps the matching executor and is stored in the database's backing-field map under its own key.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.Executor;

public final class RoomDispatchers {
    public static final CoroutineDispatcher getQueryDispatcher(AppDatabase appDatabase) {
        Map<String, Object> map = appDatabase.mBackingFieldMap;
        String str = "QueryDispatcher";
        Object obj = map.get(str);
        // The first call for a database builds the dispatcher and stores it; later calls return
        // that same object.
        if (obj == null) {
            Executor executor = appDatabase.mQueryExecutor;
            obj = ExecutorDispatchers.from(executor);
            map.put(str, obj);
        }
        return (CoroutineDispatcher) obj;
    }

    public static final CoroutineDispatcher getTransactionDispatcher(AppDatabase appDatabase) {
        Map<String, Object> map = appDatabase.mBackingFieldMap;
        String str = "TransactionDispatcher";
        Object obj = map.get(str);
        if (obj == null) {
            Executor executor = appDatabase.mTransactionExecutor;
            obj = ExecutorDispatchers.from(executor);
            map.put(str, obj);
        }
        return (CoroutineDispatcher) obj;
    }
}
