/*
 * Shows a downloaded bulletin photo cover in its image view and reports timing. On success it
 * measures download duration and file size, then builds a request from the file with ARGB_8888,
 * animation turned on and the view holder's options for the item. It loads that request through a
 * reporter tagged bulletin_list_photo_cover. On failure it logs an error with the message and
 * duration and reports the failure under the same tag.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem;

import java.io.File;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class PhotoCoverDownloadCallback extends BaseDownloadCallback {
    public final long startTime;
    public final SmartImageView view;
    public final BulletinPhotoViewHolder viewHolder;
    public final BulletinPhotoItem item;
    public final String sceneName;

    public PhotoCoverDownloadCallback(long startTime, SmartImageView smartImageView,
                                      BulletinPhotoViewHolder bulletinPhotoViewHolder, BulletinPhotoItem bulletinPhotoItem, String str) {
        this.startTime = startTime;
        this.view = smartImageView;
        this.viewHolder = bulletinPhotoViewHolder;
        this.item = bulletinPhotoItem;
        this.sceneName = str;
    }

    @Override
    public final void onDownloaded(File file) {
        // A null file returns with nothing displayed or reported.
        if (file == null) {
            return;
        }
        // The duration runs from the start time given to the constructor; a start of 1000 and a
        // current time of 1350 give 350 ms.
        long downloadDuration = System.currentTimeMillis() - startTime;
        long fileSize = file.length();
        // These two values go to the reporter as extra fields.
        Map<String, Object> extra = MapUtilsKt.mapOfPairs(
                new Pair<>("file_size", fileSize),
                new Pair<>("download_duration", downloadDuration)
        );
        LightenImageRequestBuilder request = ImageRequestFactory4.fromFile(file);
        request.target = view;
        request.bitmapConfig = Bitmap.Config.ARGB_8888;
        request.autoPlayAnimations = true;
        // The processor comes from the view holder for this specific item when the cover is
        // displayed.
        request.processor = viewHolder.buildOptions(item);
        BulletinImageUtils utils = BulletinImageUtils.instance;
        long start = startTime;
        String eventTag = "bulletin_list_photo_cover";
        // Unlike the other loaders here, this builds ImageLoadReporter directly, with an empty
        // ValueBox and the scene name.
        request.imageDecoder = new ImageLoadReporter(
                new ValueBox<JSONObject>(),
                eventTag,
                sceneName,
                extra,
                start
        );
        request.loadSafely();
    }

    @Override
    public final void onFailed(Throwable t) {
        long downloadDuration = System.currentTimeMillis() - startTime;
        // The log text includes the duration, for example "download failed: timeout,
        // duration=350ms".
        BulletinImageUtils.instance.logImageStatus(
                "bulletin_list_photo_cover",
                sceneName,
                LoadState71.ERROR,
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("download failed: ")
                                .append(t != null ? t.getMessage() : null)
                                .append(", duration=")
                                .append(downloadDuration)
                                .append("ms")
                ),
                startTime
        );
        BulletinImageUtils utils = BulletinImageUtils.instance;
        long duration = downloadDuration;
        String tag = "bulletin_list_photo_cover";
        String message = t != null ? t.getMessage() : null;
        if (message == null) {
            message = "download failed";
        }
        // The measured duration is reported here, unlike ImageDownloadCallback3, which passes -1.
        BulletinImageUtils.reportDownloadFailure(duration, tag, message);
    }
}
