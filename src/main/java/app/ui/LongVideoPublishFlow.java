package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel;

public final class LongVideoPublishFlow extends PublishAudioController {
    public final VideoPublishEditModel publishModel;

    @Override
    public final VideoPublishEditModel getPublishModel() {
        return this.publishModel;
    }

    @Override
    public final int getSceneId() {
        return SceneType.LONG_VIDEO.getScene();
    }

    public LongVideoPublishFlow(VideoPublishEditModel videoPublishEditModel, Scene scene, VideoPublishViewModel videoPublishViewModel) {
        super(videoPublishEditModel, scene, videoPublishViewModel);
        // The model is passed to the superclass and also kept in this class's own field, and
        // getPublishModel returns that field.
        this.publishModel = videoPublishEditModel;
    }

    @Override
    public final boolean isEnabled() {
        if (SettingsManager.getPrimaryProvider().getBoolean(31744, "enable_long_video_audio_copyright_detection", true, true)) {
            return true;
        }
        return false;
    }
}
