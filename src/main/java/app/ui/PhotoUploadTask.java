/*
 * Compresses a bitmap, uploads it, and reports the resulting uri to a listener. run() wraps
 * uploadPhoto() in trace markers. uploadPhoto builds a timestamped upload name, encodes the bitmap
 * in memory with the configured format and quality, and calls DebugTimeHelper.uploadImage. The
 * response leads to exactly one onSuccess or onFailure call, or to none when the listener is null.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.user.UploadResult;
import com.bytedance.android.live.network.response.BaseResponse;

import java.io.ByteArrayOutputStream;

public final class PhotoUploadTask implements Runnable {

    public final Bitmap.CompressFormat format;

    public final UploadResultListener listener;

    public final int quality;
    public final Bitmap bitmap;

    /**
     * The UploadBitmapCallback is stored as an UploadResultListener. The quality goes straight to
     * Bitmap.compress, which takes values from 0 to 100.
     */
    public PhotoUploadTask(int quality, Bitmap.CompressFormat compressFormat, Bitmap bitmap, UploadBitmapCallback uploadBitmapCallback) {
        this.bitmap = bitmap;
        this.format = compressFormat;
        this.quality = quality;
        this.listener = uploadBitmapCallback;
    }

    public final void uploadPhoto() {
        // The name is the fixed prefix plus the current epoch milliseconds, so two uploads started
        // in the same millisecond share a name.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("sub_share_link_upload_photo_");
        newBuilder.append(System.currentTimeMillis());
        String buildString = StringBuilderUtils.buildString(newBuilder);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Bitmap.compress writes the full encoding into the in-memory stream, and a
        // ByteArrayOutputStream needs no closing.
        this.bitmap.compress(this.format, this.quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        DebugTimeHelper.INSTANCE.getClass();
        BaseResponse response = DebugTimeHelper.uploadImage(buildString, byteArray);
        // The failure cases are checked in this order: no response, no data, a null uri, then an
        // empty uri. Only a non-empty uri reaches onSuccess.
        if (response == null) {
            UploadResultListener uploadResultListener = this.listener;
            if (uploadResultListener != null) {
                uploadResultListener.onFailure();
            }
            return;
        }
        UploadResult uploadResult = (UploadResult) response.data;
        if (uploadResult == null) {
            UploadResultListener uploadResultListener = this.listener;
            if (uploadResultListener != null) {
                uploadResultListener.onFailure();
                return;
            }
            return;
        }
        String str = uploadResult.uri;
        if (str == null) {
            UploadResultListener uploadResultListener2 = this.listener;
            if (uploadResultListener2 != null) {
                uploadResultListener2.onFailure();
                return;
            }
            return;
        }
        if (str.length() != 0) {
            UploadResultListener uploadResultListener3 = this.listener;
            if (uploadResultListener3 != null) {
                uploadResultListener3.onSuccess(str);
                return;
            }
            return;
        }
        UploadResultListener uploadResultListener4 = this.listener;
        if (uploadResultListener4 != null) {
            uploadResultListener4.onFailure();
        }
    }

    @Override
    public final void run() {
        String str = "SubscribeHelper@e290.uploadBitmap$1";
        TraceLogger.begin(str);
        try {
            uploadPhoto();
        } catch (Throwable th) {
            // Ignored throwables are dropped; any other throwable propagates without reaching
            // TraceLogger.end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
