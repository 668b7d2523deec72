/*
 * Sends one storage-clean analytics event with the cleaned size and the directory. Any throwable
 * from building or sending it is caught and wrapped in a Kotlin Result failure, and that result is
 * then discarded, so reporting never throws to the caller.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;

public final class StorageCleanReporter {
    public static final StorageCleanReporter INSTANCE = new StorageCleanReporter();
    public static final Set<String> cleanDirs = new LinkedHashSet();

    public static void reportStorageClean(int cleanSize, String cleanDir) {
        try {
            EventLogBuilder newBuilder = LiveEventFactory.createEvent("livesdk_storage_clean_report");
            newBuilder.putValue(1, "experiment_group");
            // The same size fills both the actual and the available size fields, and
            // experiment_group is the constant 1.
            newBuilder.putValue(cleanSize, "actual_clean_size");
            newBuilder.putValue(cleanSize, "available_clean_size");
            newBuilder.putValue(cleanDir, "clean_dir");
            newBuilder.send();
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new Result.Failure(throwable));
        }
    }
}
