/*
 * Handles media picked in the album. It filters the raw picks using the second intent and works
 * out whether the flow entered through an editor-pro path. It then prepares the ShortVideoContext
 * and counts videos, photos and live photos to send one choose-media analytics event. Finally it
 * launches ChosenMediaProcessCoroutine on the IO dispatcher, which carries on with the filtered
 * media, the model list, an empty transfer model and the editor-pro flag. The counts come from
 * arrayList, while the coroutine receives list and the filtered copy.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ChosenMediaHandler extends AlbumPanelInfoHost {

    public ChosenMediaHandler(Activity activity, long j, long j2) {
        super(activity, j, j2, false);
    }

    public final Object processChosenMedia(Intent intent, Intent intent2, List<? extends MediaModel> list, ArrayList<MediaModel> arrayList, ShortVideoContext shortVideoContext, Continuation<? super Unit> continuation) {
        ArrayList filteredMedia = AlbumPanelInfoHost.filterMedia(list, intent2, null, false);
        ArrayList models = new ArrayList<>(AlbumPanelInfoHost.toModels(filteredMedia));
        // Starts with both flags false, an empty list and zero longs; the launched coroutine
        // receives this instance and works with it from there.
        Cut2EditTransferModel transferModel = new Cut2EditTransferModel(false, false, new ArrayList(), 0L, 0L, 0L, 0L, false);
        // Wrapped in a BooleanRef so the flag computed here travels into the coroutine as a
        // mutable holder.
        BooleanRef fromEditorPro = new BooleanRef();
        CelebrationData celebrationData = shortVideoContext.creativeModel.celebrationData;
        Integer celebrationType;
        boolean isCelebrationTypeTwo = celebrationData != null
                && (celebrationType = celebrationData.getCelebrationType()) != null
                && celebrationType.intValue() == 2;
        EditorProModel editorProModel = shortVideoContext.creativeFlowData.getEditorProModel();
        // True if any one holds: the editor-pro model marks an album entrance; the draft came from
        // the record tab and the celebration type is not 2; or the draft came from the album.
        fromEditorPro.element = editorProModel != null && editorProModel.getFromEditorProEntranceInAlbum()
                || shortVideoContext.creativeModel.editorProDraftModel.isEnterFromRecordTab && !isCelebrationTypeTwo
                || shortVideoContext.creativeModel.editorProDraftModel.isEnterFromAlbum;
        ShortVideoContextPreparer.prepare(shortVideoContext);
        // Falls back to -1 when the intent carries no edit-page start time.
        startEnterEditPageTime = intent2.getLongExtra("extra_start_enter_edit_page", -1L);
        ChooseMediaExtras extras = ChooseMediaExtrasReader.read(intent2);

        ArrayList<MediaModel> videos = new ArrayList<>();
        for (MediaModel media : arrayList) {
            if (media.isVideo()) {
                videos.add(media);
            }
        }
        int videoCount = videos.size();
        ArrayList<MediaModel> photos = new ArrayList<>();
        // Photos are every item that is not a video, so live photos are counted here and also
        // counted separately below.
        for (MediaModel media : arrayList) {
            if (!media.isVideo()) {
                photos.add(media);
            }
        }
        int photoCount = photos.size();
        ArrayList<MediaModel> livePhotos = new ArrayList<>();
        for (MediaModel media : arrayList) {
            if (media.isLivePhoto()) {
                livePhotos.add(media);
            }
        }
        int livePhotoCount = livePhotos.size();

        String contentType;
        // For example, 0 videos and 3 photos gives "photo", 2 videos and 1 photo gives "mix", and
        // 0 of each gives an empty string.
        if (videoCount == 0) {
            if (photoCount >= 1) {
                contentType = "photo";
            } else {
                contentType = "";
            }
        } else if (videoCount >= 1) {
            if (photoCount == 0) {
                contentType = "video";
            } else if (photoCount >= 1) {
                contentType = "mix";
            } else {
                contentType = "";
            }
        } else {
            contentType = "";
        }
        // For example, a one-item selection gives single_content with isMultiple false, and a
        // two-item selection gives multiple_content with isMultiple true.
        String contentCount = arrayList.size() > 1 ? "multiple_content" : "single_content";
        boolean isMultiple = arrayList.size() > 1;
        int mediaCount = MediaCountHelper.count(arrayList);
        String mediaDescription = MediaTypeHelper.describe(arrayList);
        ChooseMediaEvent event = new ChooseMediaEvent(shortVideoContext, contentType, contentCount, videoCount, photoCount, contentType, isMultiple, mediaDescription, false, false, false, mediaCount, arrayList, extras, 1792);
        event.appendContext(shortVideoContext);
        Integer livePhotoCountValue = livePhotoCount;
        // The live-photo count is not a constructor argument, so it is added to the event params
        // just before sending.
        event.params.put("live_photo_cnt", livePhotoCountValue);
        event.send();
        Object result = CoroutineLauncher.launch(continuation, IoDispatcherKey.INSTANCE, new ChosenMediaProcessCoroutine(this, intent, filteredMedia, models, transferModel, list, fromEditorPro, null));
        // Passing the suspended marker up lets the caller suspend on the launch; any other result
        // completes this call with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
