/*
 * Mapper that ignores its input and decodes the image file at the stored path. Any exception is
 * logged with its stack trace and yields null.
 */
package app.ui;

import android.graphics.BitmapFactory;

public final class BitmapFileLoader<T, R> implements ValueMapper {
    public final String path;

    @Override
    public final Object apply(Object o) {
        try {
            return BitmapFactory.decodeFile(this.path);
        } catch (Exception e) {
            // Logs at priority 6, the Android error level.
            Logger26.logStackTrace(6, "NinePatchUtil", e.getStackTrace());
            Logger26.error("NinePatchUtil", e.getMessage());
            return null;
        }
    }

    public BitmapFileLoader(String str) {
        this.path = str;
    }
}
