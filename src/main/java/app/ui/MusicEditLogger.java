/*
 * Callback for a music cut panel that reads and writes the state of one RecordMusicCutScene. A
 * seek turns a 0 to 1 fraction into a start position over totalWidth and updates the range.
 * onTrimFinished reports the camera model's stored start and end with false, while logMusicEdit
 * commits the scene's start to the music model, reports the new range with true, ends the trim and
 * tracks an edit_music_complete event with music and session parameters. Drag, play-position and
 * clip callbacks do nothing.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creative.model.common.LogPbBean;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.FullSongDetail;
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.List;

import kotlin.Unit;

public final class MusicEditLogger implements CutMusicCallback {
    public final RecordMusicCutScene controller;

    public MusicEditLogger(RecordMusicCutScene controller) {
        this.controller = controller;
    }

    @Override
    public void onSeekFraction(float position) {
        // Without a music path the seek is ignored, so musicStart keeps its old value.
        if (TextUtils.isEmpty(controller.musicPath)) {
            return;
        }
        RecordMusicCutScene controller = this.controller;
        // Fraction times totalWidth, truncated: totalWidth 3000 and position 0.25 give 750, and
        // the range then spans one clip length from there.
        controller.musicStart = (int) (controller.totalWidth * position);
        controller.updateRange(controller.musicStart, controller.getClipLength());
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onTrimFinished() {
        RecordMusicCutScene controller = this.controller;
        // Passes the camera model's start and end with false and then ends the trim; the scene's
        // musicStart is not written back.
        TriFunction<Integer, Integer, Boolean, Unit> trimCallback = controller.trimCallback;
        ShortVideoContext videoContext = controller.videoContext;
        Integer musicStart = videoContext.cameraComponentModel.mMusicStart;
        ShortVideoContext videoContext1 = this.controller.videoContext;
        trimCallback.invoke(musicStart, videoContext1.cameraComponentModel.musicEndTime, Boolean.FALSE);
        this.controller.finishTrim();
    }

    @Override
    public void logMusicEdit() {
        RecordMusicCutScene controller = this.controller;
        boolean z = false;
        ShortVideoContext shortVideoContext = controller.videoContext;
        // The chained assignment stores the scene's start in the music model and keeps it for the
        // callback; the end passed is start plus clip length, e.g. 750 + 15000 = 15750, with true.
        int musicStart = shortVideoContext.creativeModel.musicBuzModel.musicStart = controller.musicStart;
        TriFunction<Integer, Integer, Boolean, Unit> trimCallback = controller.trimCallback;
        RecordMusicCutScene controller2 = this.controller;
        trimCallback.invoke(musicStart, controller2.musicStart + controller2.getClipLength(), Boolean.TRUE);
        this.controller.finishTrim();
        ShortVideoContext musicContext = this.controller.videoContext;
        // Extracted after the new start is stored, so music reflects the committed model; it may
        // be null, and each field below then logs null or a fallback.
        AVMusic music = MusicBeanUtilKt.extractAVMusic(musicContext.creativeModel.musicBuzModel);
        ParamsBuilder ctx = new ParamsBuilder();
        ShortVideoContext videoContext = controller.videoContext;
        ctx.putSanitized("content_source", videoContext.getCreativeInfo().getContentSource());
        ShortVideoContext videoContext2 = controller.videoContext;
        ctx.putSanitized("content_type", videoContext2.getCreativeInfo().getContentType());
        ShortVideoContext videoContext3 = controller.videoContext;
        ctx.putSanitized("creation_id", videoContext3.getCreationId());
        ctx.putSanitized("enter_from", "video_shoot_page");
        ctx.putSanitized("music_id", music != null ? music.getMusicId() : null);
        ctx.putSanitized("music_edited_from", music != null ? music.getEditFrom() : null);
        // putObject, putInt and putLong take the value first and the key second, the reverse of
        // putSanitized.
        ctx.putObject(music != null ? Boolean.valueOf(music.isPgc()) : null, "is_pgc");
        MatchedSoundInfo matchedSongInfo;
        String metaSongId;
        if (music != null && (matchedSongInfo = music.getMatchedSongInfo()) != null) {
            metaSongId = matchedSongInfo.getId();
        } else {
            metaSongId = null;
        }
        ctx.putSanitized("meta_song_id", metaSongId);
        ctx.putSanitized("enter_method", controller.enterMethod);
        ShortVideoContext videoContext4 = controller.videoContext;
        ctx.putSanitized("shoot_way", videoContext4.shootWay);
        // is_multi_content and is_editor_pro are always logged as 0.
        ctx.putInt(0, "is_multi_content");
        ctx.putObject(music != null ? Integer.valueOf(music.getDuration()) : null, "original_music_duration");
        // New duration is the smaller of the music length and the video duration, or 0 with no
        // music; music 30000 and video 15000 give 15000.
        long duration = music != null ? music.getDuration() : 0L;
        ShortVideoContext videoContext5 = controller.videoContext;
        ctx.putLong(Math.min(duration, videoContext5.getDurationMs()), "new_music_duration");
        ctx.putInt(0, "is_editor_pro");
        List<Integer> list = controller.trimPoints;
        // The flag is 1 only when the scene has a non-null, non-empty list of trim points.
        if (list != null && !list.isEmpty()) {
            z = true;
        }
        ctx.putInt(z ? 1 : 0, "has_smart_trim_point");
        long currentTimeMillis = System.currentTimeMillis();
        ShortVideoContext videoContext6 = controller.videoContext;
        // Time since the trim panel was entered, from the value saved in the music model; now
        // 10500 and entry 8000 give 2500.
        ctx.putLong(currentTimeMillis - videoContext6.creativeModel.musicBuzModel.enterTrimPanelTime, "edit_duration");
        ShortVideoContext videoContext7 = controller.videoContext;
        LogPbBean logPbBean = videoContext7.creativeModel.musicBuzModel.logPb;
        String imprId;
        // A missing log pb bean or impression id logs an empty string instead of null.
        if (logPbBean == null || (imprId = logPbBean.getImprId()) == null) {
            imprId = "";
        }
        ctx.putSanitized("music_log_id", imprId);
        ctx.putString("music_selected_from", MusicSelectedFrom.resolve(controller.videoContext));
        ShortVideoContext videoContext8 = controller.videoContext;
        // used_full_song is added only when a full song detail with a URL exists and the music
        // service reports full songs supported or playable; otherwise the key is absent.
        if (videoContext8.creativeModel.musicBuzModel.fullSongDetail != null) {
            FullSongDetail detail = videoContext8.creativeModel.musicBuzModel.fullSongDetail;
            if (detail != null && detail.getFullSongUrl() != null && (ServiceManager.get().getService(IMusicService.class).isFullSongSupported() || ServiceManager.get().getService(IMusicService.class).isFullSongPlayable())) {
                ShortVideoContext videoContext9 = controller.videoContext;
                MusicBuzModel musicBuzModel = videoContext9.creativeModel.musicBuzModel;
                MusicObject musicObject = musicBuzModel.music;
                // previewStartTime is scaled by 1000 and truncated, so 12.5 becomes 12500; with no
                // music object the preview clip starts at 0.
                int musicStartMs = musicObject != null ? (int) (musicObject.previewStartTime * 1000) : 0;
                // End of the preview clip is its start plus clipShootDuration, e.g. 12500 + 15000
                // = 27500.
                int clipShootDuration = musicBuzModel.clipShootDuration + musicStartMs;
                CameraComponentModel cameraComponentModel = videoContext9.cameraComponentModel;
                int mMusicStart = cameraComponentModel.mMusicStart;
                // The chosen range reaches outside the preview clip of the song
                boolean edited = mMusicStart < musicStartMs || mMusicStart + cameraComponentModel.mMaxDuration > clipShootDuration;
                // With clip 12500 to 27500: start 10000 gives 1; start 13000 with max 15000 ends
                // at 28000, past 27500, so 1; start 12500 with max 15000 ends at 27500, so 0.
                ctx.putInt(edited ? 1 : 0, "used_full_song");
            }
        }
        EventLogger13.trackEventAll("edit_music_complete", ctx.params);
    }

    @Override
    public void onPlayPosition(long position) {
    }

    @Override
    public void onClipsChanged(List<AudioClipData> clips) {
    }

    @Override
    public int scaleToPixels(float scale) {
        // Same fraction-to-position scaling as onSeekFraction, without the music path check or any
        // state change; width 3000 and 0.5 give 1500.
        return (int) (controller.totalWidth * scale);
    }
}
