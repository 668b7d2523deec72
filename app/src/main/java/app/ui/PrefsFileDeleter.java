/*
 * Deletes the given file if it exists. Any throwable is caught and wrapped in a failure Result2
 * value instead of being propagated.
 */
package app.ui;

import java.io.File;
import kotlin.Result;
import kotlin.Unit;

public final class PrefsFileDeleter {
    public static void deleteFile(File file) {
        try {
            if (file.exists()) {
                file.delete();
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new Result.Failure(throwable));
        }
    }
}
