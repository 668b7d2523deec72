/*
 * Runs once as a two-argument coroutine body that builds an image uploader and starts a preheat.
 * The body fills the uploader's domain, credentials, service id and server query from the captured
 * upload auth, then applies optional retry and timeout settings from the experiment config. The
 * listener attached before the start closes the uploader when the preheat result arrives. invoke
 * creates a fresh instance through create and runs its body at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.experiment.CommentImagePublishOptExp;
import com.ss.android.ugc.aweme.comment.model.CommentImageUploadAuth;
import com.ss.bduploader.BDImageXUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.photocomment.util.CommentImagePreheatUploader$preheatUploader$1", f = "CommentImagePreheatUploader.kt", l = {}, m = "invokeSuspend")
public final class PreheatUploadCoroutine extends SuspendLambda implements Function2 {

    public final CommentImageUploadAuth uploadAuth;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImagePreheatUploader@c881.preheatUploader$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // The resumed result is checked for a failure before any uploader setup work.
        ResultUtils.checkFailure(result);
        PreheatHelper.run();
        BDImageXUploader uploader = new BDImageXUploader();
        CommentImageUploadAuth domainAuth = this.uploadAuth;
        // A null auth makes every credential setter below receive null instead of throwing,
        // because each field is read through its own null check.
        uploader.setUploadDomain(domainAuth != null ? domainAuth.getUploadDomain() : null);
        CommentImageUploadAuth accessKeyAuth = this.uploadAuth;
        uploader.setTopAccessKey(accessKeyAuth != null ? accessKeyAuth.getAccessKey() : null);
        CommentImageUploadAuth secretKeyAuth = this.uploadAuth;
        uploader.setTopSecretKey(secretKeyAuth != null ? secretKeyAuth.getSecretKey() : null);
        CommentImageUploadAuth sessionTokenAuth = this.uploadAuth;
        uploader.setTopSessionToken(sessionTokenAuth != null ? sessionTokenAuth.getSessionToken() : null);
        CommentImageUploadAuth serviceIdAuth = this.uploadAuth;
        uploader.setServiceID(serviceIdAuth != null ? serviceIdAuth.getServiceId() : null);
        uploader.setServerParameter(CommonQueryParams.buildQuery());
        uploader.setFileNum(1, 0);
        uploader.setPreheatUploader(2);
        uploader.setListener(new PreheatUploaderListener(uploader));
        // Defaults of -1 for all three settings keep the uploader's own values unless the
        // experiment config supplies an uploadSdkConfig. For example, a config with fileRetryCount
        // 3 and the others at -1 sets only the retry count.
        CommentImagePublishOptExp.UploadSdkConfig uploadSdkConfig = new CommentImagePublishOptExp.UploadSdkConfig(-1, -1, -1);
        CommentImagePublishOptExp.CommentImagePublishOptConfig config = CommentImagePublishOptExp.getConfig();
        if (config != null && config.uploadSdkConfig != null) {
            uploadSdkConfig = config.uploadSdkConfig;
        }
        // Negative values mean "keep the uploader's default"
        int fileRetryCount = uploadSdkConfig.fileRetryCount;
        if (fileRetryCount >= 0) {
            uploader.setFileRetryCount(fileRetryCount);
        }
        int rwTimeout = uploadSdkConfig.rwTimeout;
        if (rwTimeout >= 0) {
            uploader.setRWTimeout(rwTimeout);
        }
        int maxFailTime = uploadSdkConfig.maxFailTime;
        if (maxFailTime >= 0) {
            uploader.setMaxFailTime(maxFailTime);
        }
        // The preheat starts last, after the listener is set, so the result notice that closes the
        // uploader can be received.
        uploader.startPreHeat();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentImagePreheatUploader@c881.preheatUploader$1");
        return unit;
    }

    public PreheatUploadCoroutine(CommentImageUploadAuth commentImageUploadAuth, CoroutineContinuation completion) {
        super(2, completion);
        this.uploadAuth = commentImageUploadAuth;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // Only the captured auth is carried into the new instance, and the incoming obj argument
        // is ignored.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PreheatUploadCoroutine(this.uploadAuth, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each invocation builds a fresh coroutine instance and runs its body immediately with
        // Unit as the resumed value.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
