/*
 * Declares two suspending form POST calls for stripping music from an item. One submits the edit
 * with multi-music info, scene, extra and version fields; the other confirms whether the strip
 * result is applied. DEFAULT exposes the shared MusicStripRepo.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.edit.MusicStripResultConfirmResponse;
import com.ss.android.ugc.aweme.services.edit.StripMusicResponse;

public interface MusicStripApi {

    public static final MusicStripRepo DEFAULT = MusicStripRepo.INSTANCE;

    @EmptyMarkerAnnotation8
    @ApiPostPath("/tiktok/v1/creator/music/strip_result_confirm/")
    Object confirmStripResult(
            @FormField("item_id") long itemId,
            @FormField("user_id") long userId,
            @FormField("is_apply_strip_result") boolean applyStripResult,
            @FormField("edit_req_id") String editReqId,
            Continuation<? super MusicStripResultConfirmResponse> continuation);

    @EmptyMarkerAnnotation8
    @ApiPostPath("/tiktok/video/music/edit/v1/")
    Object stripMusic(
            @FormField("item_id") String itemId,
            @FormField("original_vid") String originalVid,
            @FormField("new_music_info") String newMusicInfo,
            @FormField("original_audio_track") String originalAudioTrack,
            @FormField("multi_music_edit_info") String multiMusicEditInfo,
            @FormField("music_edit_scene") Integer musicEditScene,
            @FormField("biz_extra") String bizExtra,
            @FormField("version") Integer version,
            Continuation<? super StripMusicResponse> continuation
    );
}
