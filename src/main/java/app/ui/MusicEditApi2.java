/*
 * Declares a form-encoded POST that edits an item's music, sending the new music info and the
 * optional original audio track as strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicEditResponse;

/**
 * API interface for music editing.
 */
public interface MusicEditApi2 {

    @EmptyMarkerAnnotation8
    @ApiPostPath("tiktok/video/music/edit/v1/")
    RequestOutcome<MusicEditResponse> editMusic(
            @FormField("item_id") String itemId,
            @FormField("original_vid") String originalVid,
            @FormField("new_music_info") String newMusicInfo,
            @FormField("original_audio_track") String originalAudioTrack
    );
}
