/*
 * Saves bitmaps as JPEG at quality 90, either into the shared image collection through MediaStore
 * or into a file in the app cache directory. Both paths use the same file-name scheme from
 * createImageFileName. saveImageToGallery reports its outcome through a callback taking a success
 * flag and the new Uri. saveBitmapToFile returns the absolute path, or null when an IOException
 * occurs.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageSaveHelper {
    /**
     * The name is the bitmap's hash code, then the current millisecond time, then ".jpg", with no
     * separator. For example, hash 12345 at time 1000 gives "123451000.jpg".
     */
    public static final String createImageFileName(Bitmap bitmap) {
        return StringBuilderUtils.finishBuilder(StringBuilderUtils.newBuilder().append(bitmap.hashCode()).append(System.currentTimeMillis()).append(".jpg"));
    }

    /**
     * The callback receives (true, uri) once the row exists and the write step finished. It
     * receives (false, null) when the context is not available, when the insert throws or returns
     * null, or when the write step throws an Exception.
     */
    public static final void saveImageToGallery(Context context, Bitmap bitmap, Function2<? super Boolean, ? super Uri, Unit> function2) {
        if (ActivityUtils.isContextAvailable(context)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", createImageFileName(bitmap));
            contentValues.put("mime_type", "image/jpeg");
            // On API 29 and above, the row goes under Pictures through relative_path and is marked
            // pending, which keeps it hidden from other apps until is_pending is reset to 0
            // further down.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                contentValues.put("is_pending", (Integer) 1);
            }
            ContentResolver contentResolver = context.getContentResolver();
            Uri uriInsert;
            try {
                uriInsert = ApiCallHooks.insert(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA1T9qUG8iHeYIctS/wQR9Heo=", null));
            } catch (Exception e) {
                // Any insert failure is treated like a null Uri and ends in the failure callback
                // below.
                uriInsert = null;
            }
            if (uriInsert != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = ContentResolverHelper.openOutputStream(contentResolver, uriInsert);
                    if (outputStream != null) {
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        } catch (Throwable th) {
                            try {
                                // The stream is closed with the compress failure passed in as the
                                // primary exception, and the throwable is then rethrown to the
                                // outer handlers.
                                throw th;
                            } finally {
                                CloseableUtils.closeFinally(outputStream, th);
                            }
                        }
                        // Normal-path close, reached only when compress did not throw.
                        CloseableUtils.closeFinally(outputStream, null);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        // The values are cleared so that the update changes only is_pending and
                        // does not rewrite the name, type or path.
                        contentValues.clear();
                        contentValues.put("is_pending", (Integer) 0);
                        ApiCallHooks.updateContent(contentResolver, uriInsert, contentValues, null, null, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA1T9qUG8iHeYIctS/wQR9Heo=", null));
                    }
                    function2.invoke(Boolean.TRUE, uriInsert);
                } catch (Exception e) {
                    try {
                        // The failed row is removed so that no empty or partial entry remains in
                        // the collection. If the delete itself throws, the stream is closed
                        // quietly and that throwable propagates instead of the false callback.
                        contentResolver.delete(uriInsert, null, null);
                    } catch (Throwable th) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        throw th;
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // This is the failure report for an insert that succeeded but whose write step
                    // threw.
                    function2.invoke(Boolean.FALSE, null);
                    return;
                } catch (Throwable th) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        // sneakyThrow lets the checked IOException leave a method that does not
                        // declare it.
                        throw sneakyThrow(e);
                    }
                }
                return;
            }
            function2.invoke(Boolean.FALSE, null);
            return;
        }
        function2.invoke(Boolean.FALSE, null);
    }

    /**
     * The file goes in the cache directory under a fixed prefix followed by str. Only an
     * IOException is turned into null; any other throwable propagates after the stream is closed.
     */
    public static final String saveBitmapToFile(Context context, Bitmap bitmap, String str) {
        try {
            File file = new LocalFile(ViewUtils.getCacheDir(context), StringBuilderUtils.finishBuilder(StringBuilderUtils.newBuilder().append("tako_").append(str)));
            FileOutput fileOutput = new FileOutput(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutput);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableUtils.closeFinally(fileOutput, th);
                }
            }
            CloseableUtils.closeFinally(fileOutput, null);
            return file.getAbsolutePath();
        } catch (IOException unused) {
            return null;
        }
    }

    /* Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unchanged and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
