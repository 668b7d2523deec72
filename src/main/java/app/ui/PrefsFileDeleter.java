package app.ui;

import kotlin.Unit;

public final class PrefsFileDeleter {
    /**
     * Deletes the file if it exists; any failure is caught and the result is ignored.
     */
    public static void deleteFile(LocalFile file) {
        try {
            if (file.exists()) {
                file.delete();
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
