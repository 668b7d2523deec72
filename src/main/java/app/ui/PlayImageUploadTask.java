/*
 * Prepares and uploads an image when invoked. It decodes the picture at picPath, scales it to
 * cover targetWidth by targetHeight, crops the centre, and saves the result as fileName under the
 * app's play_upload_img directory. It then uploads that saved copy using credentials from
 * PlayImageHelper.uploadAuthData. A PlayImageUploadListener reports the upload outcome through the
 * callback and deletes the saved copy. If saving fails, the callback receives an empty key
 * immediately. If the picture cannot be decoded, or any width or height is not positive, nothing
 * is uploaded and the callback is never invoked. Thrown exceptions become a failed Result instead
 * of propagating.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthResponse;
import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.bduploader.BDImageXUploader;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayImageUploadTask extends Lambda implements Function0 {
    public final String picPath;
    public final Function2<String, String, Unit> callback;
    public final String fileName;
    public final int targetHeight;
    public final int targetWidth;

    public PlayImageUploadTask(String picPath, Function2<? super String, ? super String, Unit> callback, String fileName, int targetWidth, int targetHeight) {
        super(0);
        this.picPath = picPath;
        this.callback = (Function2<String, String, Unit>) callback;
        this.fileName = fileName;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The raw result is boxed so that Function0 callers receive a Result object.
        return Result.box_impl(invoke_d1pmJ48());
    }

    public final Object invoke_d1pmJ48() {
        Logger.logDebug("PlayImageHelper", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("start upload: pic path: ").append(this.picPath)));
        String picPath = this.picPath;
        Function2<String, String, Unit> callback = this.callback;
        String fileName = this.fileName;
        int targetWidth = this.targetWidth;
        int targetHeight = this.targetHeight;
        try {
            // The path is boxed so the listener shares the saved path, which is only set after
            // cropping and saving.
            ValueBox<String> savedPathRef = new ValueBox<>();
            Bitmap source = BitmapUtils.decodeBitmap(new LocalFile(picPath));
            if (source != null) {
                int width = source.getWidth();
                int height = source.getHeight();
                // This check keeps the ratio divisions below away from zero; when it fails, no
                // upload starts and no callback fires.
                if (width > 0 && height > 0 && targetWidth > 0 && targetHeight > 0) {
                    float sourceWidth = width;
                    float sourceHeight = height;
                    float destWidth = targetWidth;
                    float destHeight = targetHeight;
                    // Scale so the image covers the target box, then crop the centre
                    float scale;
                    // Comparing aspect ratios picks the scale that makes both sides reach the
                    // target. For example, a 2000x1000 source with a 400x400 target is wider, so
                    // scale = 400/1000 = 0.4, giving 800x400.
                    if (sourceWidth / sourceHeight > destWidth / destHeight) {
                        scale = destHeight / sourceHeight;
                    } else {
                        scale = destWidth / sourceWidth;
                    }
                    // The int cast truncates, so a side can end up one pixel short of the target;
                    // the crop size below takes the smaller of the two sides to stay inside the
                    // scaled bitmap.
                    int scaledWidth = (int) (sourceWidth * scale);
                    int scaledHeight = (int) (sourceHeight * scale);
                    Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
                    int overflowX = scaledWidth - targetWidth;
                    // Negative overflow is clamped to zero. In the 800x400 example, overflowX =
                    // 400 gives offsetX = 200 and the vertical offset is 0, so the crop is (200,
                    // 0, 400, 400).
                    int offsetX = (overflowX < 0 ? 0 : overflowX) / 2;
                    int overflowY = scaledHeight - targetHeight;
                    Bitmap cropped = Bitmap.createBitmap(scaled, offsetX, (overflowY < 0 ? 0 : overflowY) / 2, targetWidth > scaledWidth ? scaledWidth : targetWidth, targetHeight > scaledHeight ? scaledHeight : targetHeight);
                    Context appContext = AppThreadUtils.getAppContext();
                    // Without an app context there is no directory, so savedPath becomes empty.
                    String saveBitmapPath = appContext != null ? FileUtils2.getDir(appContext, "play_upload_img").getPath() : null;
                    boolean hasSaveDir = saveBitmapPath != null && saveBitmapPath.length() > 0;
                    // The saved path is empty when there is no directory or saving reports
                    // failure; otherwise it is the directory, a separator and fileName.
                    String savedPath = (!hasSaveDir || !BitmapUtils.saveBitmapToSD(cropped, saveBitmapPath, fileName)) ? "" : StringBuilderOpt.build(StringBuilderOpt.newBuilder().append(saveBitmapPath).append(File.separator).append(fileName));
                    // All intermediate bitmaps are released before the upload, because only the
                    // saved file is uploaded.
                    ViewUtils5.recycleBitmap(scaled);
                    ViewUtils5.recycleBitmap(cropped);
                    source.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(source);
                    savedPathRef.element = savedPath;
                    // An empty path means nothing was saved, so the callback receives an empty key
                    // instead of an upload starting.
                    if (savedPath.length() != 0) {
                        ValueBox<BDImageXUploader> uploaderRef = new ValueBox<>();
                        BDImageXUploader uploader = new BDImageXUploader();
                        // As in the other upload tasks, each credential is re-read and is passed
                        // as null when the auth data is unset.
                        GetUploadAuthResponse.ResponseData responseData = PlayImageHelper.uploadAuthData;
                        uploader.setUploadDomain(responseData != null ? responseData.uploadDomain : null);
                        GetUploadAuthResponse.ResponseData responseData2 = PlayImageHelper.uploadAuthData;
                        uploader.setTopAccessKey(responseData2 != null ? responseData2.accessKey : null);
                        GetUploadAuthResponse.ResponseData responseData3 = PlayImageHelper.uploadAuthData;
                        uploader.setTopSecretKey(responseData3 != null ? responseData3.secretKey : null);
                        GetUploadAuthResponse.ResponseData responseData4 = PlayImageHelper.uploadAuthData;
                        uploader.setTopSessionToken(responseData4 != null ? responseData4.sessionToken : null);
                        GetUploadAuthResponse.ResponseData responseData5 = PlayImageHelper.uploadAuthData;
                        uploader.setServiceID(responseData5 != null ? responseData5.serviceId : null);
                        uploader.setFilePath(1, new String[]{savedPathRef.element});
                        uploader.setNetworkType(403, 1);
                        uploader.setNetworkType(404, 404);
                        uploader.setFileRetryCount(2);
                        uploader.setSocketNum(2);
                        uploader.setRWTimeout(10);
                        uploader.setMaxFailTime(5);
                        uploader.setEnableHttps(1);
                        uploader.setFileExtension(".png");
                        uploader.setListener(new PlayImageUploadListener(callback, fileName, uploaderRef, savedPathRef));
                        // The uploader is stored after the listener is built but before start, so
                        // the listener can close it on any terminal event.
                        uploaderRef.element = uploader;
                        uploader.start();
                    } else {
                        callback.invoke("", fileName);
                    }
                }
            }
            // This point is reached after starting an upload, after reporting a save failure, and
            // after skipping invalid input; a success Result only means nothing was thrown.
            Unit unit = Unit.INSTANCE;
            Result.constructor_impl(unit);
            return unit;
        } catch (Throwable th) {
            // A decode, scale or save exception ends up here; the callback is not invoked, and no
            // temporary file is deleted.
            ResultFailure failure = new ResultFailure(th);
            Result.constructor_impl(failure);
            return failure;
        }
    }
}
