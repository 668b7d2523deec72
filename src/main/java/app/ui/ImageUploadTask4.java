/*
 * Starts the upload of one image file when invoked as a no-argument function. The call logs the
 * path and token and builds an uploader whose domain and credentials come from the token held in
 * UploadTokenHolder. It then sets the file path and transfer options, attaches a
 * SingleImageUploadListener that receives the elapsed-time tracker, callback, uploader, index and
 * start time, and starts the uploader. The function's return value only reports whether this setup
 * and start threw.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GetUploadTokenResponse;
import com.ss.bduploader.BDImageXUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageUploadTask4 extends LambdaBase implements Function0 {
    public final ElapsedTime $elapsedTime;
    public final String $filePath;
    public final ThreeArgCallback<Integer, String, Long, Unit> $callback;
    public final int $index;
    public final long $startTime;

    /**
     * The index passed on to the listener is always 1 here, because only one file path is
     * uploaded.
     */
    public ImageUploadTask4(String str, ElapsedTime elapsedTime, ThreeArgCallback threeArgCallback, long j) {
        super(0);
        this.$filePath = str;
        this.$elapsedTime = elapsedTime;
        this.$callback = threeArgCallback;
        this.$index = 1;
        this.$startTime = j;
    }

    @Override
    public final Object invoke() {
        Logger.logInfo("ImageUploadUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start upload: path: ").append(this.$filePath).append(" , uploadToken:").append(UploadTokenHolder.token)));
        // Holds Unit on success or a failure wrapper on error, boxed as a result on return.
        Object result;
        try {
            BDImageXUploader uploader = new BDImageXUploader();
            GetUploadTokenResponse.ResponseData it = UploadTokenHolder.token;
            // Each token field is read with a null check, so a missing token leaves domain, keys,
            // session token and service id all null rather than throwing.
            uploader.setUploadDomain(it != null ? it.uploadDomain : null);
            it = UploadTokenHolder.token;
            uploader.setTopAccessKey(it != null ? it.accessKey : null);
            it = UploadTokenHolder.token;
            uploader.setTopSecretKey(it != null ? it.secretKey : null);
            it = UploadTokenHolder.token;
            uploader.setTopSessionToken(it != null ? it.sessionToken : null);
            it = UploadTokenHolder.token;
            uploader.setServiceID(it != null ? it.serviceId : null);
            // The count 1 matches the single-element path array.
            uploader.setFilePath(1, new String[]{this.$filePath});
            uploader.setNetworkType(403, 1);
            uploader.setNetworkType(404, 404);
            uploader.setFileRetryCount(3);
            uploader.setSocketNum(2);
            uploader.setRWTimeout(10);
            uploader.setMaxFailTime(5);
            uploader.setEnableHttps(1);
            // The listener is built with this uploader, so the upload's outcome goes to the
            // callback through the listener, not through the value returned below.
            uploader.setListener(new SingleImageUploadListener(this.$elapsedTime, this.$callback, uploader, this.$index, this.$startTime));
            uploader.start();
            result = Unit.INSTANCE;
            Result2.constructorImpl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructorImpl(result);
        }
        return Result2.boxImpl(result);
    }
}
