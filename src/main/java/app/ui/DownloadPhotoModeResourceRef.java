/*
 * Two-argument function bound to a PhotoDownloader that runs downloadPhotoModeResource. It builds
 * three IntHolder counters, a ValueBox seeded with an empty string and the start time. It then
 * launches a PhotoModeResourceDownloader on the downloader's scope with the list and the listener.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadPhotoModeResourceRef extends FunctionReferenceBase implements Function2 {
    public DownloadPhotoModeResourceRef(PhotoDownloader downloader) {
        super(2, downloader, PhotoDownloader.class, "downloadPhotoModeResource", "downloadPhotoModeResource(Ljava/util/List;Lcom/ss/android/ugc/aweme/shortvideo/editpost/ImageDownloadListener;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        ImageDownloadListener imageDownloadListener = (ImageDownloadListener) obj2;
        PhotoDownloader photoDownloader = (PhotoDownloader) this.receiver;
        // getClass throws NullPointerException for a null receiver, so no holders are built and no
        // coroutine is launched without a downloader.
        photoDownloader.getClass();
        IntHolder intHolder = new IntHolder();
        IntHolder intHolder2 = new IntHolder();
        long currentTimeMillis = System.currentTimeMillis();
        IntHolder intHolder3 = new IntHolder();
        ValueBox objectRef = new ValueBox();
        objectRef.element = "";
        PhotoModeResourceDownloader downloaderCoroutine = new PhotoModeResourceDownloader(list, intHolder2, intHolder, imageDownloadListener, photoDownloader, intHolder3, objectRef, currentTimeMillis, null);
        CoroutineLauncher6.launch(photoDownloader.scope, null, null, downloaderCoroutine, 3);
        return Unit.INSTANCE;
    }
}
