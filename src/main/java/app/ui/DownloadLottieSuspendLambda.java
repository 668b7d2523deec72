/*
 * Coroutine body that prepares a Lottie archive download request. It resolves the shared cache
 * directory and asks the download service for a request on the captured url. It then sets the
 * request's save path, file name, business tag and ZIP file type, and completes with Unit. create
 * copies the captured name and url into a fresh instance, and invoke creates that instance and
 * runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.utils.LottieDownloadUtil$downloadLottie$1", f = "LottieDownloadUtil.kt", l = {}, m = "invokeSuspend")
public final class DownloadLottieSuspendLambda extends SuspendLambda implements Function2 {
    public final String fileName;
    public final String url;

    public DownloadLottieSuspendLambda(String str, String str2, Continuation<? super DownloadLottieSuspendLambda> continuation) {
        fileName = str;
        url = str2;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadLottieSuspendLambda(fileName, url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LottieDownloadUtil@a445.downloadLottie$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered at start is rethrown here, before any request is built.
        ResultUtils.throwOnFailure(obj);
        String fileName2 = fileName;
        String url2 = url;
        // getCacheDir creates the folder if it is missing, so the save path names an existing
        // directory unless mkdirs fails.
        String absolutePath = LottieDownloadUtil.getCacheDir().getAbsolutePath();
        DownloadRequest newRequest = DownloadServiceManager.INSTANCE.getDownloadService().with(url2);
        newRequest.savePath = absolutePath;
        // The name must match the one LottieDownloadUtil.isDownloaded and getFilePath check: the
        // same cache folder and name plus ".zip". For example, the name gift gives gift.zip.
        newRequest.fileName = StringBuilderCache.release(StringBuilderCache.acquire().append(fileName2).append(".zip"));
        newRequest.bizTag = "ecommerce_lottie";
        newRequest.setFileType(DownloadFileType.ZIP);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LottieDownloadUtil@a445.downloadLottie$1");
        return unit;
    }
}
