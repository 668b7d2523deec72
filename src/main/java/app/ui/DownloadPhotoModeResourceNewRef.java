/*
 * Two-argument function bound to a PhotoDownloader that runs downloadPhotoModeResourceNew.
 * Invoking it with an image list and a listener records the start time, creates three zeroed
 * counters and an empty error reference, and launches a PhotoModeDownloadCoroutine on the
 * downloader's scope.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadPhotoModeResourceNewRef extends FunctionReferenceBase implements Function2 {
    public DownloadPhotoModeResourceNewRef(PhotoDownloader downloader) {
        super(2, downloader, PhotoDownloader.class, "downloadPhotoModeResourceNew", "downloadPhotoModeResourceNew(Ljava/util/List;Lcom/ss/android/ugc/aweme/shortvideo/editpost/ImageDownloadListener;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        ImageDownloadListener imageDownloadListener = (ImageDownloadListener) obj2;
        PhotoDownloader photoDownloader = (PhotoDownloader) this.receiver;
        // getClass throws NullPointerException for a null receiver, so nothing is created or
        // launched without a downloader.
        photoDownloader.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = new AtomicInteger(0);
        AtomicInteger atomicInteger2 = new AtomicInteger(0);
        AtomicInteger atomicInteger3 = new AtomicInteger(0);
        AtomicReference atomicReference = new AtomicReference(null);
        // Argument order matters: the second and third counters come first, then the reference,
        // and the first counter last, matching the coroutine's parameter positions.
        PhotoModeDownloadCoroutine photoModeDownloadCoroutine = new PhotoModeDownloadCoroutine(photoDownloader, list, currentTimeMillis, atomicInteger2, atomicInteger3, atomicReference, imageDownloadListener, atomicInteger, null);
        CoroutineLauncher6.launch(photoDownloader.scope, null, null, photoModeDownloadCoroutine, 3);
        return Unit.INSTANCE;
    }
}
