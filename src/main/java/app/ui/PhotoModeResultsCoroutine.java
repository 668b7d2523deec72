/*
 * Suspend block that fans a list of image models out into one async PhotoImageDownloadTask each.
 * All tasks share the same downloader, listener, three atomic counters, error reference and the
 * full list. It returns the list of deferred handles without awaiting them and runs straight
 * through without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * DownloadEditPostPhotoManager$downloadPhotoModeResourceNew$1$results$1
 * Starts one async download per image and returns the deferred results.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editpost.DownloadEditPostPhotoManager$downloadPhotoModeResourceNew$1$results$1", f = "DownloadEditPostPhotoManager.kt", l = {}, m = "invokeSuspend")
public final class PhotoModeResultsCoroutine extends SuspendLambda implements Function2 {
    // Receives the coroutine scope through create; invokeSuspend casts it to start the child
    // downloads in that scope.
    public Object scope;
    public final PhotoDownloader downloader;
    public final AtomicInteger completedCount;
    public final AtomicInteger failedCount;
    public final List<PhotoModeImageUrlModel> models;
    public final ImageDownloadListener listener;
    public final AtomicInteger successCount;
    public final AtomicReference<String> errorMessage;

    public PhotoModeResultsCoroutine(List<PhotoModeImageUrlModel> list, PhotoDownloader photoDownloader, ImageDownloadListener imageDownloadListener, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, AtomicInteger atomicInteger3, AtomicReference<String> atomicReference, Continuation<? super PhotoModeResultsCoroutine> ks) {
        super(2, (Continuation) ks);
        this.models = list;
        this.downloader = photoDownloader;
        this.listener = imageDownloadListener;
        this.completedCount = atomicInteger;
        this.failedCount = atomicInteger2;
        this.successCount = atomicInteger3;
        this.errorMessage = atomicReference;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        // The fresh copy shares the same counters, reference and list, so every run updates the
        // same atomics.
        PhotoModeResultsCoroutine coroutine = new PhotoModeResultsCoroutine(models, downloader, listener, completedCount, failedCount, successCount, errorMessage, (Continuation) ks);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance and runs it immediately with Unit as the resumed
        // value.
        return ((PhotoModeResultsCoroutine) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResourceNew$1$results$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Throws if the resumed value carries a failure, before any download starts.
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) scope;
        List<PhotoModeImageUrlModel> list = models;
        PhotoDownloader photoDownloader = downloader;
        ImageDownloadListener imageDownloadListener = listener;
        AtomicInteger atomicInteger = completedCount;
        AtomicInteger atomicInteger2 = failedCount;
        AtomicInteger atomicInteger3 = successCount;
        AtomicReference<String> atomicReference = errorMessage;
        // Capacity comes from CollectionUtils2.sizeOrDefault with 10 as fallback; the result holds
        // exactly one handle per model, in list order.
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        for (PhotoModeImageUrlModel model : list) {
            // Each task receives the complete model list as well as its own model.
            arrayList.add(CoroutineLauncher6.async(coroutineContextHolder, null, null, new PhotoImageDownloadTask(photoDownloader, model, imageDownloadListener, atomicInteger, atomicInteger2, atomicInteger3, atomicReference, list, null), 3));
        }
        TraceLogger.end("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResourceNew$1$results$1");
        // An empty model list returns an empty list and starts no tasks.
        return arrayList;
    }
}
