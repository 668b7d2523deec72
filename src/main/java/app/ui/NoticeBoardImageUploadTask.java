/*
 * Starts the upload of one notice-board picture when invoked and reports the outcome only through
 * the supplied callback. invoke configures a fresh BDImageXUploader with the shared
 * NoticeboardImageUploader.uploadAuthData credentials and points it at picPath. It then attaches a
 * NoticeImageUploadListener holding the callback, file name, start time and the uploader itself,
 * and starts the upload. A normal return only means the upload was started; completion and failure
 * arrive later through the listener. Any exception thrown while building or starting the uploader
 * is caught and returned as a failed Result rather than rethrown.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthResponse;
import com.ss.bduploader.BDImageXUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoticeBoardImageUploadTask extends Lambda implements Function0 {
    public final Function2<String, String, Unit> callback;
    public final String fileName;
    public final String picPath;
    public final long startTime;

    public NoticeBoardImageUploadTask(long startTime, String picPath, String fileName, Function2 callback) {
        super(0);
        this.picPath = picPath;
        this.callback = callback;
        this.fileName = fileName;
        this.startTime = startTime;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Logger.logDebug("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("start upload: pic path: ").append(this.picPath)));
        String picPath = this.picPath;
        Function2<String, String, Unit> callback = this.callback;
        String fileName = this.fileName;
        long startTime = this.startTime;
        Object result;
        try {
            BDImageXUploader uploader = new BDImageXUploader();
            // uploadAuthData is re-read for each field, and each value falls back to null when it
            // is unset, so missing credentials do not throw here; the uploader simply receives
            // nulls.
            GetUploadAuthResponse.ResponseData responseData = NoticeboardImageUploader.uploadAuthData;
            uploader.setUploadDomain(responseData != null ? responseData.uploadDomain : null);
            GetUploadAuthResponse.ResponseData responseData2 = NoticeboardImageUploader.uploadAuthData;
            uploader.setTopAccessKey(responseData2 != null ? responseData2.accessKey : null);
            GetUploadAuthResponse.ResponseData responseData3 = NoticeboardImageUploader.uploadAuthData;
            uploader.setTopSecretKey(responseData3 != null ? responseData3.secretKey : null);
            GetUploadAuthResponse.ResponseData responseData4 = NoticeboardImageUploader.uploadAuthData;
            uploader.setTopSessionToken(responseData4 != null ? responseData4.sessionToken : null);
            GetUploadAuthResponse.ResponseData responseData5 = NoticeboardImageUploader.uploadAuthData;
            uploader.setServiceID(responseData5 != null ? responseData5.serviceId : null);
            // The count of 1 matches the one-element path array, so exactly the picture at picPath
            // is uploaded.
            uploader.setFilePath(1, new String[]{picPath});
            uploader.setNetworkType(403, 1);
            uploader.setNetworkType(404, 404);
            uploader.setFileRetryCount(2);
            uploader.setSocketNum(2);
            uploader.setRWTimeout(10);
            uploader.setMaxFailTime(5);
            uploader.setEnableHttps(1);
            uploader.setFileExtension(".webp");
            // The listener receives the uploader so that it can close it on completion or error.
            uploader.setListener(new NoticeImageUploadListener(callback, fileName, startTime, uploader));
            // start only begins the transfer; results are delivered later through the listener,
            // not through this method's return value.
            uploader.start();
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        return Result.box_impl(result);
    }
}
