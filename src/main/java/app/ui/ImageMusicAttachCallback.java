/*
 * Task continuation that attaches the fetched AVMusic to the image edit scene when a music fetch
 * task finishes, then reports an "open_share_prepare_end" event. The constructor captures the
 * report fields and the requested start offset. then() clamps the offset, writes it to both the
 * music and the scene's edit model, converts the music to a MusicModel for the scene's edit
 * helper, calls updateMusic, and reports success. A task that is not completed or has a null
 * result reports failure instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;

public final class ImageMusicAttachCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final int musicStart;
    public final String enterFrom;
    public final String pageType;
    public final ImageEditRootScene scene;
    public final String tag;
    public final String sourceId;
    public final String shootWay;
    public final String extraParams;

    public ImageMusicAttachCallback(ImageEditRootScene imageEditRootScene, String enterFrom, String pageType, String tag, String sourceId, String shootWay, String extraParams, int musicStart) {
        this.scene = imageEditRootScene;
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.tag = tag;
        this.sourceId = sourceId;
        this.shootWay = shootWay;
        this.extraParams = extraParams;
        this.musicStart = musicStart;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceSection.begin("ImageEditRootScene@a14e.fetchAndAutoAttachMusic$1$2");
        if (task.isCompleted() && task.getResult() != null) {
            AVMusic music = (AVMusic) task.getResult();
            if (music != null) {
                ImageEditRootScene imageEditRootScene = scene;
                int start = musicStart;
                int musicStartFromCut = 0;
                // The offset is kept only when it is positive and below the music duration;
                // otherwise it becomes 0. For example, duration 30000 with musicStart 5000 gives
                // 5000, while musicStart 30000 or -1 gives 0.
                if (music.getDuration() > start && start > 0) {
                    musicStartFromCut = musicStart;
                }
                music.setMusicStartFromCut(musicStartFromCut);
                VideoPublishEditModel videoPublishEditModel = imageEditRootScene.editModel;
                MusicEditPresenter presenter = null;
                if (videoPublishEditModel == null) {
                    videoPublishEditModel = null;
                }
                // The same clamped offset goes to the edit model as to the music, so both carry
                // one start value.
                videoPublishEditModel.setMMusicStart(musicStartFromCut);
                MusicModel musicModel = MusicModelConverter.toMusicModel(music);
                MusicEditPresenter editHelper = imageEditRootScene.editHelper;
                if (editHelper != null) {
                    presenter = editHelper;
                }
                // The scene's editHelper must be set: the music model is stored on it before
                // updateMusic receives the music's path and duration.
                presenter.musicModel = musicModel;
                presenter.updateMusic(music.path, music, false, false, false, false, music.getDuration(), false, true, "", false);
            }
            scene.reportEditEvent("open_share_prepare_end", enterFrom, pageType, "success", tag, sourceId, shootWay, ErrorStatus.SUCCESS, extraParams);
        } else {
            scene.reportEditEvent("open_share_prepare_end", enterFrom, pageType, "fail", tag, sourceId, shootWay, ErrorStatus.UNKNOWN_ERROR, extraParams);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ImageEditRootScene@a14e.fetchAndAutoAttachMusic$1$2");
        return unit;
    }
}
