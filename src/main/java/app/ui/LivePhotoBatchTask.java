/*
 * Preprocessing step that pairs each chosen media item with a resolved live-photo video, using the
 * CreativeInfo given at construction. handleIntent reads the chosen list, attaches a shared
 * LivePhotoInfo to each item that resolves, and stores a map from original id to resolved model
 * back into the intent. It finishes in one pass without suspending.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

public final class LivePhotoBatchTask implements MediaPreprocessTask {
    public final CreativeInfo creativeInfo;

    public LivePhotoBatchTask(CreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
    }

    @Override // X.MediaPreprocessTask
    public final Object handleIntent(Intent intent, CoroutineContinuation<? super Unit> continuation) {
        ArrayList<MediaModel> parcelableArrayListExtra = intent.getParcelableArrayListExtra("key_choose_media_data");
        if (parcelableArrayListExtra != null) {
            HashMap<String, MediaModel> hashMap = new HashMap<>();
            // Iterates a copy of the list; null entries, and items that resolve to null, are left
            // out of the map.
            for (MediaModel mediaModel : new ArrayList<>(parcelableArrayListExtra)) {
                if (mediaModel != null) {
                    CreativeInfo creativeInfo = this.creativeInfo;
                    MediaModel resolve = AudioFilePathUtil.resolve(creativeInfo, mediaModel);
                    if (resolve != null) {
                        LivePhotoInfo livePhotoInfo = mediaModel.livePhotoInfo;
                        if (livePhotoInfo != null) {
                            livePhotoInfo.setVideoPath(resolve.getVideoPath());
                        } else {
                            livePhotoInfo = new LivePhotoInfo(resolve.getVideoPath(), 0L, "LIVE_PHOTO", false);
                            mediaModel.livePhotoInfo = livePhotoInfo;
                        }
                        // The original and resolved models end up sharing one LivePhotoInfo object
                        // that carries the resolved video path.
                        resolve.livePhotoInfo = livePhotoInfo;
                        // Entries are keyed by the original id, so a duplicate id overwrites the
                        // earlier entry.
                        hashMap.put(mediaModel.id, resolve);
                    }
                }
            }
            // An intent where nothing resolved gets no such extra. The write happens under the
            // intent's lock, which serialises it with any other code that locks the same intent.
            if (!hashMap.isEmpty()) {
                synchronized (intent) {
                    intent.putExtra("key_choose_media_add_live_photo", hashMap);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override // X.MediaPreprocessTask
    public final String getName() {
        return "livephoto_extract_task";
    }
}
