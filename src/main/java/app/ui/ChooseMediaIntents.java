/*
 * Reads the chosen media and album parameters from an intent to build an export record.
 * getAlbumMobParams parses a JSON extra with the shared Gson instance and turns any failure into
 * null. createExportRecord depends on it, also returns null when the media list is absent, and
 * otherwise counts photos and videos separately.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;

import sbh.AccountService;

public final class ChooseMediaIntents {
    public static final AlbumCommonParams getAlbumMobParams(Intent intent) {
        try {
            Gson gson = AccountService.gson;
            String stringExtra = null;
            // A failure while reading the extra leaves the string null; Gson returns null for null
            // input, so the method then returns null.
            try {
                stringExtra = intent.getStringExtra("album_mob_params");
            } catch (Exception unused) {
            }
            return (AlbumCommonParams) gson.fromJson(stringExtra, AlbumCommonParams.class);
        } catch (Exception unused2) {
            return null;
        }
    }

    public static final AlbumExportRecord createExportRecord(Intent intent, ActivityResultCode activityResultCode, String exportSource) {
        ArrayList<MediaModel> mediaList = intent.getParcelableArrayListExtra("key_choose_media_data");
        if (mediaList == null) {
            return null;
        }
        AlbumCommonParams albumMobParams = getAlbumMobParams(intent);
        if (albumMobParams == null) {
            return null;
        }
        String creationId = CreationIdUtils.fromIntent(intent).getCreationId();
        String shootWay = albumMobParams.shootWay;
        String enterFrom = albumMobParams.enterFrom;
        String contentType = albumMobParams.contentType;
        String contentSource = albumMobParams.contentSource;
        // Missing time and scene extras fall back to -1 rather than failing.
        long startNextTime = intent.getLongExtra("start_next_time", -1L);
        int intExtra = intent.getIntExtra("key_choose_scene", -1);
        String value = activityResultCode.getValue();
        ArrayList<MediaModel> photos = new ArrayList<>();
        // Example: two photos and one video give photoCount 2 and videoCount 1; a model that
        // passes neither check is counted in neither.
        for (MediaModel mediaModel : mediaList) {
            if (mediaModel.isPhoto()) {
                photos.add(mediaModel);
            }
        }
        int photoCount = photos.size();
        ArrayList<MediaModel> videos = new ArrayList<>();
        for (MediaModel mediaModel : mediaList) {
            if (mediaModel.isVideo()) {
                videos.add(mediaModel);
            }
        }
        int videoCount = videos.size();
        return new AlbumExportRecord(creationId, intExtra, shootWay, enterFrom, contentType, contentSource, startNextTime, value, exportSource, photoCount, videoCount, 512);
    }
}
