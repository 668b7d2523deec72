/*
 * saveWithRotation applies the rotation read from an image file. When the angle is not a multiple
 * of 360, or the caller forces it, the image is decoded, rotated and written as a JPEG to
 * localFile, and that file's path is returned. Otherwise, or when decoding, rotating or memory
 * fails, the source path is returned. For 90 or 270 degrees it also swaps width and height in the
 * media model. The instance fields hold a coroutine scope plus a concurrent task map and queue
 * keyed by path.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MediaRotationSaver {
    public final _01yz coroutineScope = CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher.plus(new _0n3N()));
    public final ConcurrentHashMap<PathKey, PreprocessPhotoTask> tasksByPath = new ConcurrentHashMap<>();
    public final ConcurrentLinkedQueue<PreprocessPhotoTask> preprocessQueue = new ConcurrentLinkedQueue<>();

    public static String saveWithRotation(LocalFile localFile, MediaModel mediaModel, boolean checkVideoEffectTime) {
        int swapSize;
        Bitmap rotated;
        String path = mediaModel.getFilePath();
        if (path == null) {
            // Without a source path nothing is written, yet localFile's path is returned.
            return localFile.getAbsolutePath();
        }
        int readRotation = ImageRotationUtils.readRotation(path);
        // a 90 or 270 degree rotation swaps width and height
        if (readRotation % 180 == 90) {
            swapSize = 1;
        } else {
            swapSize = 0;
        }
        // Example: 0 or 360 degrees with the flag false returns the source unchanged; with the
        // flag true, even 0 degrees is decoded and re-encoded.
        if (readRotation % 360 == 0 && !checkVideoEffectTime) {
            return path;
        }
        ToolsLog.info(LivePhotoLogTag.TAG, StringBuilderPool.release(StringBuilderPool.obtain().append("[saveFileWithRotateInfo] ").append(path).append(" has degree ").append(readRotation)));
        int[] readSize = BitmapSaver.readSize(path);
        try {
            Bitmap decodeBitmap = BitmapSaver.decodeBitmap(readSize[0], readSize[1], path);
            if (decodeBitmap == null || (rotated = BitmapSaver.rotateBitmap(decodeBitmap, readRotation)) == null) {
                return path;
            }
            // Writes at quality 100; the rotated bitmap is recycled right after writing, so it
            // must not be used past this point.
            BitmapSaver.compress(100, Bitmap.CompressFormat.JPEG, rotated, localFile);
            rotated.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(rotated);
            if (swapSize == 0) {
                return localFile.getAbsolutePath();
            }
            // Example: a read size of 4000 at index 0 and 3000 at index 1, rotated 90 degrees, is
            // recorded as width 3000 and height 4000.
            mediaModel.width = readSize[1];
            mediaModel.height = readSize[0];
            return localFile.getAbsolutePath();
        } catch (OutOfMemoryError unused) {
            return path;
        }
    }
}
