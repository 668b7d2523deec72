/*
 * Applies a chosen music to the current edit, and supplies the music model through the audio
 * panel. When the panel has a selected track that is attached, only the entry at the panel's music
 * index is updated, and index 0 is also applied as the main music. Otherwise the music is applied
 * to the edit's own music model.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class MusicBuzHandler implements AutoMusicListener {
    public final AudioMusicPanel presenter;

    @Override
    public final MusicBuzModel getMusicBuzModel() {
        return presenter.getMusicBuzModel();
    }

    @Override
    public final void onMusicSelected(AVMusic aVMusic) {
        AudioMusicPanel audioMusicPanel = presenter;
        boolean hasSelectedTrack = audioMusicPanel.hasSelectedTrack();
        MusicBuzModel musicBuzModel = null;
        // In the track branch the method returns without the global apply below, even when the
        // index is null or negative.
        if (hasSelectedTrack && audioMusicPanel.isAttachedToTrack()) {
            Integer num = audioMusicPanel.musicIndex;
            if (num != null) {
                int intValue = num.intValue();
                VideoPublishEditModel editModel17 = AudioMusicPanel.getEditModel17();
                if (editModel17 != null) {
                    CreativeModel creativeModel = editModel17.creativeModel;
                    if (creativeModel != null) {
                        musicBuzModel = creativeModel.musicBuzModel;
                    }
                }
                // Negative indices change nothing. Index 0 both applies the music and then updates
                // the first entry, while index 2 updates only the third entry.
                if (intValue >= 0) {
                    if (intValue == 0) {
                        MusicApplier.apply(aVMusic, false, musicBuzModel);
                    }
                    if (musicBuzModel != null) {
                        // The entry at the panel's index is updated in place and is no longer
                        // flagged as photo MV music; a null lookup result changes nothing.
                        MusicBuzModel trackModel = (MusicBuzModel) ListUtils17.getOrNull(intValue, MusicIdUtils2.getMusicIds(musicBuzModel));
                        if (trackModel != null) {
                            MusicBeanUtilKt.updateAVMusic(trackModel, aVMusic);
                            trackModel.isPhotoMvModeMusic = false;
                        }
                    }
                }
            }
            return;
        }
        // Without a selected, attached track, the music is applied against the edit's music model,
        // which is null when the edit model or creative model is missing.
        VideoPublishEditModel editModel17 = AudioMusicPanel.getEditModel17();
        if (editModel17 != null) {
            CreativeModel creativeModel = editModel17.creativeModel;
            if (creativeModel != null) {
                musicBuzModel = creativeModel.musicBuzModel;
            }
        }
        MusicApplier.apply(aVMusic, false, musicBuzModel);
    }

    public MusicBuzHandler(AudioMusicPanel audioMusicPanel) {
        this.presenter = audioMusicPanel;
    }
}
