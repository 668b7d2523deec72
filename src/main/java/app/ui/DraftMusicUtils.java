/*
 * Helper checks for draft music on the publish edit model: whether the music breaks a length limit
 * or outlasts the video, which music types are supported, and reads of promo, recall and
 * recommend-source fields. computeMaterialHash folds segment paths, cut info, timeline trims and
 * sound settings into one additive int fingerprint. checkMusicPermissions sends one
 * permission-check request covering a list of music and hands its callback to the response chain.
 */
package app.ui;

import Y.DispatchingConsumer;
import Y.MvPublishStepFunction;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.shortvideo.edit.DraftMusicPermissionCheckApi;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DraftMusicUtils {

    /**
     * Returns true only for a non-duet, non-stick-point edit with a non-empty music id whose limit
     * from MusicPathUtils is positive, and then either when no user is logged in or when the video
     * is strictly shorter than that limit. Example: limit 15000 with video 10000 gives true; video
     * 20000 gives false.
     */
    public static final boolean isMusicLengthExceeded(int musicMaxLength, VideoPublishEditModel videoModel, String musicId) {
        if (TextUtils.isEmpty(musicId)) {
            return false;
        }
        if (!videoModel.isDuet()) {
            if (videoModel.isStickPointMode()) {
                return false;
            } else {
                int singleMusicMaxLength = MusicPathUtils.getMaxLength(musicMaxLength, musicId);
                boolean exceeded;
                if (singleMusicMaxLength <= 0) {
                    exceeded = false;
                } else if (!ServiceLocator30.get().getAccountService().isLogin()) {
                    exceeded = true;
                } else {
                    exceeded = videoModel.getVideoLength() < singleMusicMaxLength;
                }

                return exceeded;
            }
        } else {
            return false;
        }
    }

    /**
     * Zero or negative current music length gives false; a logged-out user gives true; photo
     * creation mode with FeatureToggle15 on gives true; otherwise true only when the video is
     * strictly shorter than the music. Example: video 8, music 10 gives true, and equal lengths
     * give false.
     */
    public static final boolean isMusicLongerThanVideo(VideoPublishEditModel videoPublishEditModel) {
        boolean longer;
        if (videoPublishEditModel.getMCurMusicLength() <= 0) {
            longer = false;
        } else if (!ServiceLocator30.get().getAccountService().isLogin()) {
            longer = true;
        } else if (PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel) && FeatureToggle15.isEnabled()) {
            longer = true;
        } else {
            longer = videoPublishEditModel.getVideoLength() < videoPublishEditModel.getMCurMusicLength();
        }

        return longer;
    }

    /**
     * creativeModel and musicBuzModel are dereferenced without checks, so both must be non-null;
     * only a missing music object yields null.
     */
    public static final String getPromoId(VideoPublishEditModel videoModel) {
        MusicObject music = videoModel.creativeModel.musicBuzModel.music;
        if (music == null) return null;
        return music.promoId;
    }

    /**
     * Same precondition as getPromoId: only the music object itself may be null.
     */
    public static final String getRecallReason(VideoPublishEditModel videoModel) {
        MusicObject music = videoModel.creativeModel.musicBuzModel.music;
        if (music == null) return null;
        else return music.recallReason;
    }

    /**
     * Unlike the two getters above, tolerates null at every level and falls back to the literal
     * "other_music".
     */
    public static final String getRecommendSourceFrom(VideoPublishEditModel videoModel) {
        if (videoModel.creativeModel != null
                && videoModel.creativeModel.musicBuzModel != null
                && videoModel.creativeModel.musicBuzModel.recommendSourceFrom != null) {
            return videoModel.creativeModel.musicBuzModel.recommendSourceFrom;
        } else {
            return "other_music";
        }
    }

    /**
     * hasMusic is checked first, so musicBuzModel is read only when music is present; only types
     * 0, 3 and 6 count as supported.
     */
    public static final boolean isSupportedMusicType(VideoPublishEditModel videoModel) {
        boolean supported;
        if (!videoModel.hasMusic()) {
            supported = false;
        } else {
            int musicType = videoModel.creativeModel.musicBuzModel.musicType;
            supported = musicType == 0 || musicType == 3 || musicType == 6;
        }

        return supported;
    }

    /**
     * Sums into an int that may overflow and wrap: per segment, a path hash, a speed hash and
     * hashes of cut start and end; per timeline item, a hash of its summed times; then 1 for
     * positive voice volume and 1 for each original-sound flag set on the recorder param. Addition
     * ignores order, so reordering segments gives the same value.
     */
    public static final int computeMaterialHash(VideoPublishEditModel videoModel,
                                                NLEModel materialModel) {
        ToolsLog.log(CopyrightLogScene.MATERIAL,
                "AudioCopyrightDetect -> materialHash() start");
        int hashCode = 0;
        Map copyResMap = videoModel.creativeModel.nleInfoModel.copyResMap;
        // A missing copy map is treated as empty, so every segment falls back to its own path
        // hash.
        if (copyResMap == null) {
            copyResMap = MapsHelper.emptyMap();
        }

        // copied resources keyed by value, so a segment path can be looked up directly
        Iterable entries = copyResMap.entrySet();
        // Sizes the inverted map for the entry count, never below 16.
        int capacity = MapCapacityHelper.mapCapacity(CollectionsHelper.collectionSizeOrDefault(entries, 10));
        LinkedHashMap path = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // If two keys share a value, the later put replaces the earlier one, so only one key
            // survives per copied path.
            Pair pair = new Pair<>(entry.getValue(), entry.getKey());
            path.put(pair.getFirst(), pair.getSecond());
        }

        for (EditVideoSegment segment : videoModel.getPreviewInfo().getVideoList()) {
            ToolsLog.log(CopyrightLogScene.MATERIAL,
                    "AudioCopyrightDetect -> materialHash() -> segment.videoPath = " + segment.getVideoPath());
            int segmentHash;
            // A segment whose path appears as a copy value is hashed by the copyResMap key that
            // maps to it, not by its own path.
            if (path.containsKey(segment.getVideoPath())) {
                ToolsLog.log(CopyrightLogScene.MATERIAL,
                        "AudioCopyrightDetect -> materialHash() -> HashCode = " + (String) copyResMap.get(segment.getVideoPath()));
                Object originalPath = path.get(segment.getVideoPath());
                segmentHash = originalPath != null ? originalPath.hashCode() : 0;
            } else {
                ToolsLog.log(CopyrightLogScene.MATERIAL,
                        "AudioCopyrightDetect -> materialHash() -> HashCode = " + segment.getVideoPath());
                segmentHash = segment.getVideoPath().hashCode();
            }
            hashCode += segmentHash;

            VideoCutInfo speedInfo = segment.getVideoCutInfo();
            // Speed adds the Float hash of the speed, or Integer 0's hash, which is 0, when cut
            // info is absent.
            hashCode += (speedInfo != null ? (Number) Float.valueOf(speedInfo.getSpeed()) : Integer.valueOf(0))
                    .hashCode();
            VideoCutInfo startInfo = segment.getVideoCutInfo();
            // Missing cut info contributes hashLong(0) for both start and end.
            hashCode += ViewUtils5.hashLong(startInfo != null ? startInfo.getStart() : 0L);
            VideoCutInfo endInfo = segment.getVideoCutInfo();
            hashCode += ViewUtils5.hashLong(endInfo != null ? endInfo.getEnd() : 0L);
        }

        List timelineModelList;
        // Without an explicit model the timeline comes from the edit model's NLE data: the cached
        // NLE model is reused when the flag is on and the data is unchanged; otherwise the data is
        // restored into a new editor.
        if (materialModel == null) {
            String nleData = videoModel.getNleData();
            if (nleData != null && nleData.length() != 0) {
                if (DraftFeatureFlags.isNleEnabled() && !videoModel.getNleDataChange() && videoModel.getNleModel() != null) {
                    timelineModelList = ModelUtils.toTimelineItems(videoModel.getNleModel());
                } else {
                    NLEEditor editor = EditorFactory2.createEditor();

                    editor.restore(videoModel.getNleData());
                    // With the flag on, the restored model is cached and the change flag cleared,
                    // so a later call with unchanged data takes the cached branch.
                    if (DraftFeatureFlags.isNleEnabled()) {
                        videoModel.setNleModel(editor.getModel());
                        videoModel.setNleDataChange(false);
                    }

                    timelineModelList = ModelUtils.toTimelineItems(editor.getModel());
                }
            } else {
                // Null or empty NLE data adds no timeline terms.
                timelineModelList = new ArrayList<>();
            }
        } else {
            timelineModelList = ModelUtils.toTimelineItems(materialModel);
        }

        for (NleTimelineItem item : (List<NleTimelineItem>) timelineModelList) {
            // The four times are summed before hashing, so items with equal totals contribute the
            // same value.
            hashCode += ViewUtils5.hashLong(item.startTime + item.endTime + item.trimEnd + item.trimStart);
        }

        // Only whether voice volume is positive counts: 0.5 and 1.0 both add 1.
        hashCode += videoModel.getVoiceVolume() > 0.0F ? 1 : 0;
        AudioRecorderParam recorderParam = videoModel.getVeAudioRecorderParam();
        if (recorderParam != null) {
            hashCode = hashCode + (recorderParam.getHasOriginalSound() ? 1 : 0) + (recorderParam.getNeedOriginalSound() ? 1 : 0);
        }

        return hashCode;

    }

    /**
     * Builds one entity per music id, with id type 3 and check type 3, and puts them all in a
     * single request body. The request goes through a Retrofit service on the API host. The chain
     * is given IoScheduler2, an MvPublishStepFunction over the body and MainScheduler, and the
     * same callback goes to both final consumers.
     */
    public static final void checkMusicPermissions(List musicList, Function1 callback) {
        ArrayList musicIds = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(musicList, 10));
        for (AVMusic music : (List<AVMusic>) musicList) {
            // Ids are collected as returned, without filtering or de-duplication, so a repeated
            // music yields repeated entities.
            musicIds.add(music.getMusicId());
        }

        DraftPermissionCheckRequestBody requestBody = new DraftPermissionCheckRequestBody();
        ArrayList<DraftMusicPermissionCheckApi.PermissionCheckEntity> entityList =
                new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(musicIds, 10));
        for (String musicId : (ArrayList<String>) musicIds) {
            DraftMusicPermissionCheckApi.PermissionCheckEntity entity = new DraftMusicPermissionCheckApi.PermissionCheckEntity();
            entity.setIdType(3);
            entity.setId(musicId);
            entity.setCheckType(3);
            entityList.add(entity);
        }
        requestBody.entities = entityList;

        ServiceLocator30.get().getNetworkService().createRetrofit(ServiceLocator30.get().getNetworkService().getApiHost(), true, DraftMusicPermissionCheckApi.CheckPermissionRequest.class).checkPermission(requestBody).LJJZZI(IoScheduler2.get()).LJJJJLL(new MvPublishStepFunction(requestBody, 0)).LJJJLIIL(MainScheduler.get()).LJJLJ(new ResultConsumer2(callback, 19), new DispatchingConsumer(musicIds, callback, 13));
    }
}
