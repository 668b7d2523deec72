/*
 * Writes a Bitmap to a file path as JPEG at quality 80 and returns true once the buffered stream
 * is flushed and closed. Any Throwable along the way, such as a path that cannot be opened or a
 * write that fails, is logged with the exception and becomes false instead of propagating.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import kotlin.Result;

public final class BitmapSaver {
    public static final boolean saveBitmapAsJpeg(Bitmap bitmap, String path) {
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            return true;
        } catch (Throwable throwable) {
            Result.Failure failure = new Result.Failure(throwable);
            Result2.constructor_impl(failure);
            Throwable exception = Result2.exceptionOrNull_impl(failure);
            if (exception != null) {
                ToolsLog.error(LogTags.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveBitmapToImage: e = ").append(exception)));
                return false;
            }
            return false;
        }
    }
}
