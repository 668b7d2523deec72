/*
 * Connects automatic music selection to an image edit scene. A selected track is handed to
 * MusicApplier along with the music state of the scene's edit model. The same music state is
 * returned when requested.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class ImageEditMusicCallback implements AutoMusicListener {
    public final ImageEditRootScene scene;

    public ImageEditMusicCallback(ImageEditRootScene imageEditRootScene) {
        this.scene = imageEditRootScene;
    }

    @Override
    public final void onMusicSelected(AVMusic aVMusic) {
        VideoPublishEditModel videoPublishEditModel = this.scene.editModel;
        if (videoPublishEditModel == null) {
            videoPublishEditModel = null;
        }
        MusicApplier.apply(aVMusic, false, videoPublishEditModel.creativeModel.musicBuzModel);
    }

    @Override
    public final MusicBuzModel getMusicBuzModel() {
        VideoPublishEditModel videoPublishEditModel = this.scene.editModel;
        if (videoPublishEditModel == null) {
            videoPublishEditModel = null;
        }
        // The edit model is read from the scene on every call, so a replaced model is picked up.
        return videoPublishEditModel.creativeModel.musicBuzModel;
    }
}
