/*
 * Preprocessing step that attaches resolved live-photo videos to the creative model carried in the
 * intent. handleIntent reads the chosen list and the ShortVideoContext. It stops early when either
 * is missing, when the list is empty, or when the model has no LivePhotoModel; otherwise it
 * resolves each item against the context's CreativeInfo. The results go into the LivePhotoModel's
 * embedded video map, and both extras are written back so the intent holds the updated objects.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class LivePhotoExtractTask implements MediaPreprocessTask {
    @Override // X.MediaPreprocessTask
    public final Object handleIntent(Intent intent, CoroutineContinuation<? super Unit> continuation) {
        ArrayList<MediaModel> parcelableArrayListExtra = intent.getParcelableArrayListExtra("key_choose_media_data");
        if (parcelableArrayListExtra == null) {
            return Unit.INSTANCE;
        }
        ShortVideoContext shortVideoContext = (ShortVideoContext) intent.getParcelableExtra("key_short_video_context");
        if (shortVideoContext == null) {
            return Unit.INSTANCE;
        }
        if (((ArrayList) CollectionUtils.toArrayList(parcelableArrayListExtra)).isEmpty()) {
            return Unit.INSTANCE;
        }
        CreativeModel creativeModel = shortVideoContext.creativeModel;
        LivePhotoModel livePhotoModel = creativeModel.livePhotoModel;
        if (livePhotoModel == null) {
            return Unit.INSTANCE;
        }
        // Becomes true once any item resolves, and decides below whether the live-photo model is
        // kept.
        boolean hasEmbeddedVideo = false;
        // LinkedHashMap keeps the chosen-list order, keyed by the original item's id.
        HashMap<String, MediaModel> linkedHashMap = new LinkedHashMap<>();
        Iterator<MediaModel> it = new ArrayList<>(parcelableArrayListExtra).iterator();
        while (it.hasNext()) {
            MediaModel mediaModel = it.next();
            if (mediaModel != null) {
                CreativeInfo creativeInfo = shortVideoContext.creativeInfo;
                MediaModel resolve = AudioFilePathUtil.resolve(creativeInfo, mediaModel);
                if (resolve != null) {
                    // Reuses the item's existing LivePhotoInfo and updates its path, or creates a
                    // new one; the same object is then shared with the resolved model.
                    LivePhotoInfo livePhotoInfo = mediaModel.livePhotoInfo;
                    if (livePhotoInfo != null) {
                        livePhotoInfo.setVideoPath(resolve.getVideoPath());
                    } else {
                        livePhotoInfo = new LivePhotoInfo(resolve.getVideoPath(), 0L, "LIVE_PHOTO", false);
                        mediaModel.livePhotoInfo = livePhotoInfo;
                    }
                    resolve.livePhotoInfo = livePhotoInfo;
                    linkedHashMap.put(mediaModel.id, resolve);
                    hasEmbeddedVideo = true;
                }
            }
        }
        // Replaces any previous map, even when the new one is empty.
        livePhotoModel.embeddedVideoMap = linkedHashMap;
        // With the check setting on (its default is true) and nothing resolved, the live-photo
        // model is dropped. Example: three items, none resolvable, leave
        // creativeModel.livePhotoModel null.
        if (SettingsManager.getInstance().getBooleanValue(31744, "creative_tools_enable_album_live_photo_video_check", true, true) && !hasEmbeddedVideo) {
            creativeModel.livePhotoModel = null;
        }
        intent.putExtra("key_choose_media_data", parcelableArrayListExtra);
        intent.putExtra("key_short_video_context", shortVideoContext);
        return Unit.INSTANCE;
    }

    @Override // X.MediaPreprocessTask
    public final String getName() {
        return "livephoto_extract_task";
    }
}
