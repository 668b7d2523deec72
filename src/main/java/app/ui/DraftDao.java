/*
 * Maps rows of the local_draft table to AwemeDraft objects and back. buildDraft reads one cursor
 * row column by column and parses its JSON columns with Gson; a column that fails to parse becomes
 * an empty object or null, so the rest of the draft still loads. It then reconciles the parsed
 * CreativeModel with the older flat columns. save goes the other way: it flattens an AwemeDraft
 * into ContentValues, serializes nested objects through toJson, and writes the row to local_draft
 * with a replace. getInstance lazily creates one shared DraftDao, which holds database handles
 * taken from the SQLite helper singleton.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.draft.model.AVDraftAwemeCompat;
import com.ss.android.ugc.aweme.draft.model.AVDraftExtras;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftDBSaveException;
import com.ss.android.ugc.aweme.draft.model.DraftDBSaveResult;
import com.ss.android.ugc.aweme.effect.EffectListModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.aweme.tools.draft.db.SQLiteHelper;
import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.EditViewUIState;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ConcurrentModificationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.StringsKt;

public final class DraftDao {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a partly constructed object.
     */
    public static volatile DraftDao instance;
    public volatile boolean initialized;
    /**
     * Both handles are fetched once, when the DraftDao is constructed, from the shared
     * SQLiteHelper instance; save writes through writableDb.
     */
    public final SQLiteDatabase writableDb = SQLiteHelper.getInstance().getWritableDatabase();
    public final SQLiteDatabase readableDb = SQLiteHelper.getInstance().getReadableDatabase();

    /**
     * Expects the cursor to be positioned on a row. Most column reads use getColumnIndex directly,
     * so those columns must exist in the query result; only the three published columns further
     * down are checked first.
     */
    public static AwemeDraft buildDraft(Cursor cursor) {
        AwemeDraft awemeDraft = new AwemeDraft();
        String string = cursor.getString(cursor.getColumnIndex("user_id"));
        // A row with a null or empty user_id is attributed to whichever account is signed in at
        // load time.
        if (TextUtils.isEmpty(string)) {
            string = ServiceLocator.getInstance().getAccountService().getCurrentUserID();
        }
        awemeDraft.videoPath = cursor.getString(cursor.getColumnIndex("video_path"));
        awemeDraft.userId = string;
        String string2 = cursor.getString(cursor.getColumnIndex("aweme"));
        AVDraftAwemeCompat aVDraftAwemeCompat;
        // An unparsable aweme column is logged and replaced with an empty AVDraftAwemeCompat, so
        // awemeDraft.aweme is never left null on this path.
        try {
            aVDraftAwemeCompat = (AVDraftAwemeCompat) ServiceLocator.getInstance().getGson().fromJson(string2, AVDraftAwemeCompat.class);
        } catch (JsonParseException e) {
            ToolsLog.error(LogModule.monitor, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("aweme-draft-monitor getAweme JsonParseException ").append(string2)), e);
            aVDraftAwemeCompat = new AVDraftAwemeCompat();
        } catch (Exception e2) {
            ToolsLog.error(LogModule.monitor, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("aweme-draft-monitor getAweme Exception ").append(string2)), e2);
            aVDraftAwemeCompat = new AVDraftAwemeCompat();
        }
        awemeDraft.aweme = aVDraftAwemeCompat;
        String string3 = cursor.getString(cursor.getColumnIndex("music"));
        AVMusic aVMusic;
        // An empty music column means the draft has no music and gives null. Non-empty text that
        // fails to parse instead gives an empty AVMusic, so callers can tell "no music" apart from
        // "music that could not be read".
        if (TextUtils.isEmpty(string3)) {
            aVMusic = null;
        } else {
            try {
                aVMusic = CreativeServices.INSTANCE.getMusicService().transformNewAVMusic(string3);
            } catch (JsonParseException e) {
                ToolsLog.error(LogModule.monitor, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("aweme-draft-monitor getMusicModel JsonParseException ").append(string3)), e);
                aVMusic = new AVMusic();
            } catch (Exception e2) {
                ToolsLog.error(LogModule.monitor, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("aweme-draft-monitor getMusicModel Exception ").append(string3)), e2);
                aVMusic = new AVMusic();
            }
        }
        awemeDraft.music = aVMusic;
        awemeDraft.musicPath = cursor.getString(cursor.getColumnIndex("music_path"));
        LogModule logModule = LogModule.monitor;
        ToolsLog.info(logModule, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("getDraft() called, musicModel:").append(awemeDraft.music).append(" ,musicPath:").append(awemeDraft.musicPath)));
        awemeDraft.videoVolume = cursor.getInt(cursor.getColumnIndex("video_volume"));
        awemeDraft.musicVolume = cursor.getInt(cursor.getColumnIndex("music_volume"));
        int filterId = cursor.getInt(cursor.getColumnIndex("filter"));
        // The integer filter id is not stored as is; DraftFilterUtils applies it to the draft.
        DraftFilterUtils.setFilter(filterId, awemeDraft);
        awemeDraft.musicStart = cursor.getInt(cursor.getColumnIndex("music_start"));
        awemeDraft.voicePath = cursor.getString(cursor.getColumnIndex("voice_path"));
        awemeDraft.lastEditTime = cursor.getLong(cursor.getColumnIndex("time"));
        awemeDraft.effect = cursor.getInt(cursor.getColumnIndex("effect"));
        awemeDraft.origin = cursor.getInt(cursor.getColumnIndex("origin"));
        awemeDraft.faceBeauty = cursor.getInt(cursor.getColumnIndex("face_beauty"));
        String string4 = cursor.getString(cursor.getColumnIndex("segment_video"));
        CreativeModel creativeModel = awemeDraft.creativeModel;
        // The segment description is copied into recordData only when the model carries the
        // partition-phase-1 flag; segmentVideo itself is set in every case.
        if (creativeModel.migrateModel.isEditModelPartitionPhase1Draft) {
            creativeModel.recordData.videoSegmentsDesc = string4;
        }
        awemeDraft.segmentVideo = string4;
        awemeDraft.hardEncode = cursor.getInt(cursor.getColumnIndex("hard_encode"));
        awemeDraft.specialPoints = cursor.getInt(cursor.getColumnIndex("special_points"));
        awemeDraft.stickerPath = cursor.getString(cursor.getColumnIndex("sticker_path"));
        awemeDraft.stickerId = cursor.getString(cursor.getColumnIndex("sticker_id"));
        awemeDraft.cameraPoi = cursor.getInt(cursor.getColumnIndex("camera_poi"));
        awemeDraft.filterLabel = cursor.getString(cursor.getColumnIndex("filter_label"));
        String string5 = cursor.getString(cursor.getColumnIndex("effect_list"));
        EffectListModel effectListModel2 = null;
        try {
            // A failed parse of effect_list is treated the same as an empty column: effectList
            // becomes null, and the effect list is not copied into the edit model later.
            if (!TextUtils.isEmpty(string5)) {
                effectListModel2 = (EffectListModel) ServiceLocator.getInstance().getGson().fromJson(string5, EffectListModel.class);
            }
        } catch (Exception e3) {
            ToolsLog.error(LogModule.monitor, "aweme-draft-monitor getEffectListModel Exception", e3);
            effectListModel2 = null;
        }
        awemeDraft.effectList = effectListModel2;
        awemeDraft.beautyLabel = cursor.getInt(cursor.getColumnIndex("beauty_label"));
        awemeDraft.reversePath = cursor.getString(cursor.getColumnIndex("reverse_path"));
        awemeDraft.videoSpeed = cursor.getString(cursor.getColumnIndex("video_speed"));
        awemeDraft.isPrivate = cursor.getInt(cursor.getColumnIndex("is_private"));
        awemeDraft.maxDuration = cursor.getInt(cursor.getColumnIndex("max_duration"));
        String string6 = cursor.getString(cursor.getColumnIndex("photo_movie"));
        // isPhotoMovie is only ever set to true here; a null or blank photo_movie column leaves
        // the field at whatever the new AwemeDraft started with.
        if (string6 != null && !StringsKt.isBlank(string6)) {
            awemeDraft.isPhotoMovie = true;
        }
        awemeDraft.musicEffectSegments = cursor.getString(cursor.getColumnIndex("music_effect_segments"));
        awemeDraft.newVersion = cursor.getInt(cursor.getColumnIndex("new_version"));
        awemeDraft.customCoverStart = cursor.getFloat(cursor.getColumnIndex("custom_cover_start"));
        awemeDraft.duetFrom = cursor.getString(cursor.getColumnIndex("duet_from"));
        awemeDraft.syncPlatforms = cursor.getString(cursor.getColumnIndex("sync_platforms"));
        // OutOfMemoryError is caught alongside Exception because an oversized draft_extras JSON
        // string can exhaust memory during parsing. Either failure is reported and logged, and
        // draftExtras stays as it was, to be defaulted further down.
        try {
            String string7 = cursor.getString(cursor.getColumnIndex("draft_extras"));
            ToolsLog.info(logModule, "aweme-draft-monitor", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("extra field failed, extras: ").append(string7)));
            AVDraftExtras aVDraftExtras = (AVDraftExtras) ServiceLocator.getInstance().getGson().fromJson(string7, AVDraftExtras.class);
            awemeDraft.draftExtras = aVDraftExtras;
            if (aVDraftExtras != null && !TextUtils.isEmpty(aVDraftExtras.draftVideoPath)) {
                awemeDraft.draftVideoPath = awemeDraft.draftExtras.draftVideoPath;
            }
        } catch (Exception e4) {
            ErrorReporter.report(new CreativeCauseException(e4));
            ToolsLog.error(LogModule.monitor, "aweme-draft-monitor", e4);
        } catch (OutOfMemoryError e5) {
            ErrorReporter.report(new CreativeOomCauseException(e5));
            ToolsLog.error(LogModule.monitor, "aweme-draft-monitor", e5);
        }
        AVDraftExtras aVDraftExtras2 = awemeDraft.draftExtras;
        // When the extras give no draft video path, the video_path column is used instead, and it
        // is written back into the extras if they exist. Later readers of draftExtras then see the
        // same path.
        if (aVDraftExtras2 == null || TextUtils.isEmpty(aVDraftExtras2.draftVideoPath)) {
            String videoPath = cursor.getString(cursor.getColumnIndex("video_path"));
            awemeDraft.draftVideoPath = videoPath;
            if (awemeDraft.draftExtras != null) {
                awemeDraft.draftExtras.draftVideoPath = videoPath;
            }
        }
        awemeDraft.saveTime = cursor.getLong(cursor.getColumnIndex("save_time"));
        // getColumnIndex returns -1 for a column missing from the result, so each of these three
        // fields is read only when its column is present. A missing column leaves the field at its
        // default value.
        int columnIndex = cursor.getColumnIndex("is_published");
        if (columnIndex > 0) {
            awemeDraft.isPublished = cursor.getInt(columnIndex) == 1;
        }
        int columnIndex2 = cursor.getColumnIndex("published_time");
        if (columnIndex2 > 0) {
            awemeDraft.publishedTime = cursor.getLong(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex("published_aweme_id");
        if (columnIndex3 > 0) {
            awemeDraft.publishedAwemeId = cursor.getString(columnIndex3);
        }
        // creative_model is parsed with the shared lazy Gson rather than the service locator's
        // Gson; the same instance is used to write it in save. On failure, a fresh CreativeModel
        // is used.
        try {
            awemeDraft.creativeModel = (CreativeModel) ((Gson) GsonHolder.LAZY_GSON.getValue()).fromJson(cursor.getString(cursor.getColumnIndex("creative_model")), CreativeModel.class);
        } catch (Exception e6) {
            ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
            awemeDraft.creativeModel = new CreativeModel();
            ToolsLog.error(LogModule.monitor, "aweme-draft-monitor CreativeMode fromJson Exception", e6);
        }
        // From here on, draftExtras is guaranteed to be non-null, which the time-effect and
        // image-album steps below rely on.
        if (awemeDraft.draftExtras == null) {
            awemeDraft.draftExtras = new AVDraftExtras();
        }
        AVDraftExtras aVDraftExtras3 = awemeDraft.draftExtras;
        String str = aVDraftExtras3.creationId;
        // A draft without a creation id gets a new UUID. The id then seeds a CreativeInfo with
        // version 0, so every loaded draft carries an identity.
        if (str == null || str.length() == 0) {
            aVDraftExtras3.creationId = CreativeIds.generateUuid();
        }
        if (aVDraftExtras3.creativeInfo == null) {
            aVDraftExtras3.creativeInfo = new CreativeInfo(aVDraftExtras3.creationId, 0, null);
        }
        String str2 = aVDraftExtras3.sessionId;
        // A non-empty sessionId is copied into creativeInfo through copy, which keeps its
        // creationId and version. Example: creativeInfo (id "x", version 0, no session) with
        // sessionId "s" becomes (id "x", version 0, "s").
        if (str2 != null && str2.length() != 0) {
            CreativeInfo creativeInfo = aVDraftExtras3.creativeInfo;
            aVDraftExtras3.creativeInfo = creativeInfo.copy(creativeInfo.creationId, creativeInfo.version, aVDraftExtras3.sessionId);
        }
        // The draft-state fields of the parsed model are overwritten from the row columns, so the
        // row's publish state takes precedence over what was serialized inside creative_model.
        CreativeModel loadedModel = awemeDraft.creativeModel;
        DraftInfoModel draftInfoModel = loadedModel.draftInfoModel;
        draftInfoModel.isDraft = true;
        draftInfoModel.isPublishedDraft = awemeDraft.isPublished;
        draftInfoModel.publishedTime = awemeDraft.publishedTime;
        String str3 = awemeDraft.publishedAwemeId;
        if (str3 == null) {
            str3 = "";
        }
        draftInfoModel.publishedAwemeId = str3;
        EffectListModel effectListModel3 = awemeDraft.effectList;
        if (effectListModel3 != null) {
            loadedModel.editEffectModel.effectList = effectListModel3.getEffectPointModels();
        }
        // A non-zero legacy effect column is turned into a time-effect point. Example: effect 3,
        // timeEffectStartPoint null and special_points 1200 give key "3", start 0 and end 1200.
        if (awemeDraft.effect != 0) {
            EditEffectModel editEffectModel = awemeDraft.creativeModel.editEffectModel;
            EffectPointModel effectPointModel = new EffectPointModel();
            effectPointModel.setKey(String.valueOf(awemeDraft.effect));
            Integer num = awemeDraft.draftExtras.timeEffectStartPoint;
            effectPointModel.setStartPoint(num == null ? 0 : num.intValue());
            effectPointModel.setEndPoint(awemeDraft.specialPoints);
            editEffectModel.timeEffect = effectPointModel;
        }
        MusicBuzModel musicBuzModel = awemeDraft.creativeModel.musicBuzModel;
        // This matches save. When the model's music is marked valid, the draft's AVMusic is
        // rebuilt from the model, and save then writes an empty music column. Otherwise the model
        // is updated from the AVMusic read out of the music column.
        if (musicBuzModel.isDraftMusicValid) {
            awemeDraft.music = MusicBeanUtilKt.extractAVMusic(musicBuzModel);
        } else {
            MusicBeanUtilKt.updateAVMusic(musicBuzModel, awemeDraft.music);
        }
        ImageAlbumData imageAlbumData = awemeDraft.draftExtras.imageAlbumData;
        if (imageAlbumData != null) {
            // Every text sticker in every album image gets a new EditViewUIState built with null,
            // null and 7, replacing any UI state restored from JSON.
            for (SingleImageData singleImageData : imageAlbumData.getImageList()) {
                ImageStickerInfoNewEngine stickerInfoNewEngine = singleImageData.getStickerInfoNewEngine();
                if (stickerInfoNewEngine != null) {
                    CopyOnWriteArrayList<TextStickerModel> textStickerModels = stickerInfoNewEngine.getTextStickerModels();
                    if (textStickerModels != null) {
                        for (TextStickerModel textStickerModel : textStickerModels) {
                            textStickerModel.setEditViewUIState(new EditViewUIState(null, null, 7));
                        }
                    }
                }
            }
            // Behind the feature gate, synthesis data is dropped from each album image after
            // loading.
            if (LimitFeatureGate.isEnabled()) {
                for (SingleImageData singleImageData : imageAlbumData.getImageList()) {
                    singleImageData.setSynthesisData(null);
                }
            }
        }
        return awemeDraft;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static DraftDao getInstance() {
        if (instance == null) {
            synchronized (DraftDao.class) {
                if (instance == null) {
                    instance = new DraftDao();
                }
            }
        }
        return instance;
    }

    /**
     * Serializes obj to JSON, with behaviour chosen by a settings flag. With the flag on, a null
     * obj gives "" and the given gson is used. With the flag off, the shared lazy Gson is used and
     * the gson argument is ignored.
     */
    public static String toJson(Gson gson, Object obj) {
        SettingsManager settings = SettingsManager.getPrimaryProvider();
        int retryCount = 0;
        if (settings.getFlag(31744, 0, "studio_draft_save_json_modification_retry", true) != 0) {
            if (obj == null) {
                return "";
            }
            ConcurrentModificationException lastException = null;
            // Serialization may race with edits on another thread, so retry a few times
            while (retryCount < 3) {
                try {
                    return GsonProtectorUtils.toJson(gson, obj);
                } catch (ConcurrentModificationException e) {
                    lastException = e;
                    LogModule logModule = LogModule.monitor;
                    StringBuilder builder = StringBuilderUtils.newStringBuilder().append("aweme-draft-monitor CreativeModel").append(" toJson ConcurrentModificationException, retry ");
                    retryCount++;
                    ToolsLog.warn(logModule, StringBuilderUtils.build(builder.append(retryCount)));
                }
            }
            // After three failed attempts, the last ConcurrentModificationException is rethrown to
            // the caller. No partial string is ever returned.
            if (lastException != null) {
                ToolsLog.error(LogModule.monitor, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("aweme-draft-monitor CreativeModel").append(" toJson failed after ").append(3).append(" retries")), lastException);
                throw lastException;
            }
            throw new RuntimeException("serialize failed");
        }
        return GsonProtectorUtils.toJson((Gson) GsonHolder.LAZY_GSON.getValue(), obj);
    }

    /**
     * Builds the full row from the draft and replaces the local_draft row that has the same key.
     * Failures of the database write come back inside the DraftDBSaveResult rather than being
     * thrown. The toJson calls run before the try block, so an exception from them propagates out
     * of save.
     */
    public final DraftDBSaveResult save(final AwemeDraft awemeDraft) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty filterLocalPath is filled from the filter manager's folder for the draft's
        // filter id before the extras are serialized.
        if (TextUtils.isEmpty(awemeDraft.draftExtras.filterLocalPath)) {
            awemeDraft.draftExtras.filterLocalPath = ServiceLocator.getInstance().getFilterHolder().getFilterManager().getFilter(awemeDraft.filter).getFilterFolder();
        }
        ContentValues contentValues2 = new ContentValues();
        AVDraftAwemeCompat aVDraftAwemeCompat = awemeDraft.aweme;
        contentValues2.put("aweme", aVDraftAwemeCompat == null ? "" : toJson(ServiceLocator.getInstance().getGson(), aVDraftAwemeCompat));
        contentValues2.put("video_path", awemeDraft.getVideoPath());
        contentValues2.put("music_path", awemeDraft.musicPath);
        contentValues2.put("video_volume", Integer.valueOf(awemeDraft.videoVolume));
        contentValues2.put("music_volume", Integer.valueOf(awemeDraft.musicVolume));
        AVMusic draftMusic;
        String str;
        // The music column is written only when the model does not hold valid music. When it does,
        // buildDraft takes the music from the model instead, so an empty column here loses
        // nothing.
        if (!awemeDraft.creativeModel.musicBuzModel.isDraftMusicValid && (draftMusic = awemeDraft.music) != null) {
            str = toJson(ServiceLocator.getInstance().getGson(), draftMusic);
        } else {
            str = "";
        }
        contentValues2.put("music", str);
        contentValues2.put("filter", Integer.valueOf(awemeDraft.filter));
        contentValues2.put("music_start", Integer.valueOf(awemeDraft.musicStart));
        contentValues2.put("time", Long.valueOf(awemeDraft.lastEditTime));
        // effect, special_points and effect_list are written as fixed values (0, 0 and ""), not
        // taken from the draft.
        contentValues2.put("effect", (Integer) 0);
        contentValues2.put("origin", Integer.valueOf(awemeDraft.origin));
        contentValues2.put("face_beauty", Integer.valueOf(awemeDraft.faceBeauty));
        contentValues2.put("user_id", awemeDraft.userId);
        contentValues2.put("segment_video", awemeDraft.getSegmentVideo());
        contentValues2.put("hard_encode", Integer.valueOf(awemeDraft.hardEncode));
        contentValues2.put("special_points", (Integer) 0);
        contentValues2.put("sticker_path", awemeDraft.stickerPath);
        contentValues2.put("sticker_id", awemeDraft.stickerId);
        contentValues2.put("camera_poi", Integer.valueOf(awemeDraft.cameraPoi));
        contentValues2.put("filter_label", awemeDraft.filterLabel);
        contentValues2.put("beauty_label", Integer.valueOf(awemeDraft.beautyLabel));
        contentValues2.put("video_speed", awemeDraft.videoSpeed);
        contentValues2.put("music_effect_segments", awemeDraft.musicEffectSegments);
        contentValues2.put("is_private", Integer.valueOf(awemeDraft.isPrivate));
        contentValues2.put("max_duration", Long.valueOf(awemeDraft.maxDuration));
        contentValues2.put("effect_list", "");
        AVMusic aVMusic = awemeDraft.music;
        // For local music, music_id stores the local id as a string; otherwise it stores the
        // online music id, and "" when there is no music.
        contentValues2.put("music_id", aVMusic != null ? aVMusic.isLocalMusic() ? String.valueOf(aVMusic.getLocalMusicId()) : aVMusic.getMusicId() : "");
        contentValues2.put("new_version", Integer.valueOf(awemeDraft.newVersion));
        contentValues2.put("custom_cover_start", Float.valueOf(awemeDraft.customCoverStart));
        contentValues2.put("duet_from", awemeDraft.duetFrom);
        contentValues2.put("sync_platforms", awemeDraft.syncPlatforms);
        contentValues2.put("draft_extras", toJson(ServiceLocator.getInstance().getGson(), awemeDraft.draftExtras));
        // Looks up the stored row with the same draft key to find its earlier save time.
        AwemeDraft awemeDraft2 = DraftQueries.queryDraft(new DraftQuerySqlParams(awemeDraft.getDraftKey(), false, null, 14));
        long j = awemeDraft.lastEditTime;
        // Keep the stored save time of an existing draft unless a refresh is forced
        if (awemeDraft2 != null) {
            long oldSaveTime = awemeDraft2.saveTime;
            // The save time of an existing row is kept unless it is 0 or a refresh is forced.
            // Example: stored saveTime 5000, lastEditTime 9000 and no force keep 5000. A new
            // draft, or a forced save, uses 9000.
            if (oldSaveTime != 0L && !awemeDraft.forceUpdateSaveTime) {
                j = oldSaveTime;
            }
        }
        // The chosen save time is also written back onto the in-memory draft, so the caller's
        // object matches the stored row.
        awemeDraft.saveTime = j;
        contentValues2.put("save_time", Long.valueOf(j));
        // The view summary is derived from the draft after saveTime is settled, and its
        // free-up-space figure is also stored in a column of its own.
        DraftViewInfo viewInfo = DraftViewUtils.toViewInfo(awemeDraft);
        contentValues2.put("draft_view_info", toJson(ServiceLocator.getInstance().getGson(), viewInfo));
        contentValues2.put("free_up_space", Long.valueOf(viewInfo.draftOperationInfo.freeUpSpace));
        contentValues2.put("with_template", Boolean.valueOf(DraftFlags.hasTemplate(awemeDraft)));
        contentValues2.put("with_effect", Boolean.valueOf(DraftFlags.hasAigcOrDescription(awemeDraft)));
        contentValues2.put("creative_model", toJson((Gson) GsonHolder.LAZY_GSON.getValue(), awemeDraft.creativeModel));
        contentValues2.put("visible_to_user", Integer.valueOf(awemeDraft.visibleToUser ? 1 : 0));
        contentValues2.put("is_published", Integer.valueOf(awemeDraft.isPublished ? 1 : 0));
        contentValues2.put("published_time", Long.valueOf(awemeDraft.publishedTime));
        contentValues2.put("published_aweme_id", awemeDraft.publishedAwemeId);
        // The checks run in order: creationMode 2 selects PHOTO_MODE, ahead of STORY_LIGHTENING,
        // which applies whenever lightening info is present; anything else is DEFAULT.
        FormatType formatType = awemeDraft.draftExtras.creationMode == 2 ? FormatType.PHOTO_MODE : awemeDraft.draftExtras.lighteningExtraInfo != null ? FormatType.STORY_LIGHTENING : FormatType.DEFAULT;
        contentValues2.put("format_type", Integer.valueOf(formatType.getValue()));
        DraftDBSaveResult draftDBSaveResult = new DraftDBSaveResult();
        try {
            LogModule logModule = LogModule.monitor;
            ToolsLog.info(logModule, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("start draft save, musicModel: ").append(awemeDraft.music).append(", musicPath:").append(awemeDraft.musicPath)));
            // replaceOrThrow deletes any row that conflicts on a unique key and inserts the new
            // one. It returns the new row id, or -1 on failure.
            long replaceOrThrow = this.writableDb.replaceOrThrow("local_draft", null, contentValues2);
            ToolsLog.info(logModule, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("draft save done, rowId: ").append(replaceOrThrow)));
            // A negative row id is reported as error code -1000, together with the elapsed
            // milliseconds since save began.
            if (replaceOrThrow < 0) {
                return new DraftDBSaveResult(System.currentTimeMillis() - currentTimeMillis, new DraftDBSaveException(-1000, new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("rowId : ").append(replaceOrThrow)))));
            }
        } catch (Exception e) {
            // A thrown database exception is wrapped as error code -1001 with the elapsed time. On
            // success, the default DraftDBSaveResult created above is returned.
            draftDBSaveResult = new DraftDBSaveResult(System.currentTimeMillis() - currentTimeMillis, new DraftDBSaveException(-1001, e));
        }
        return draftDBSaveResult;
    }
}
