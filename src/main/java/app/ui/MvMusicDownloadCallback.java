/*
 * Handles a music fetch result for an MvChoosePhotoScene. An error or a null music reports false
 * through the optional callback. Otherwise the music takes the camera's start and end times when a
 * ShortVideoContext exists. It is then stored on the scene, registered with the template music
 * service under musicId, converted to a music model, and passed with the callback to one of the
 * scene's download paths.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MvMusicDownloadCallback implements MusicCallbackApi {
    public final Function1<Boolean, Unit> callback;
    public final String musicId;
    public final MvChoosePhotoScene scene;

    public MvMusicDownloadCallback(MvChoosePhotoScene mvChoosePhotoScene, String str, Function1 function1) {
        this.callback = function1;
        this.scene = mvChoosePhotoScene;
        this.musicId = str;
    }

    @Override // app.ui.MusicCallbackApi
    public final void onError(Exception exc) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override // app.ui.MusicCallbackApi
    public final void onSuccess(AVMusic aVMusic) {
        if (aVMusic == null) {
            Function1<Boolean, Unit> function1 = this.callback;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
                return;
            }
            return;
        }
        // Without a ShortVideoContext the music keeps its own begin and end times.
        ShortVideoContext videoContext = this.scene.shortVideoContext;
        if (videoContext != null) {
            aVMusic.setMusicBeginTime(videoContext.cameraComponentModel.mMusicStart);
            aVMusic.setMusicEndTime(videoContext.cameraComponentModel.musicEndTime);
        }
        this.scene.avMusic = aVMusic;
        ITemplateMusicService musicService = TemplateMusicServiceHolder.getMusicService();
        // Registration is skipped when no service is available.
        if (musicService != null) {
            musicService.setTemplateMusic(aVMusic, this.musicId);
        }
        this.scene.musicModel = AVMusicConverter.toMusicModel(aVMusic);
        // The callback goes to the download call, so on success the scene reports the result, not
        // this class.
        if (this.scene.isUgcTemplateMode()) {
            MvChoosePhotoScene mvChoosePhotoScene = this.scene;
            mvChoosePhotoScene.downloadMusic(mvChoosePhotoScene.musicModel, this.callback);
        } else {
            MvChoosePhotoScene mvChoosePhotoScene2 = this.scene;
            mvChoosePhotoScene2.preDownloadMusicForPhotoImport(mvChoosePhotoScene2.musicModel, this.callback);
        }
    }
}
