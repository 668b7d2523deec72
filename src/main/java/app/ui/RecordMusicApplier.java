/*
 * Passes music chosen for auto music on to the recorder's current short video context.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicController;

public final class RecordMusicApplier implements AutoMusicListener {
    public final RecordChooseMusicController controller;

    public RecordMusicApplier(RecordChooseMusicController controller) {
        this.controller = controller;
    }

    @Override
    public void onMusicSelected(AVMusic music) {
        // The controller's snapshot is read when the method is called, not when the object is
        // built. It and its creativeModel are dereferenced without null checks, so both must be
        // set.
        ShortVideoContext context = controller.shortVideoContextSnapshot;
        MusicApplier.applyMusic(music, context.isPhotoMvMode,
            context.creativeModel.musicBuzModel);
    }

    @Override
    public MusicBuzModel getMusicBuzModel() {
        // The model comes straight from the current snapshot, so it reflects any later replacement
        // of the snapshot.
        return controller.shortVideoContextSnapshot.creativeModel.musicBuzModel;
    }

}
