/*
 * Handles a music load result for an MvChoosePhotoScene and stops once the music is stored. On
 * success it copies the camera start and end times when a ShortVideoContext exists, stores the
 * music and its converted model on the scene, and reports true. An error or a null music reports
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MvMusicLoadCallback implements MusicCallbackApi {
    /**
     * May be null, in which case every report is skipped.
     */
    public final Function1<Boolean, Unit> callback;
    public final MvChoosePhotoScene scene;

    public MvMusicLoadCallback(MvChoosePhotoScene mvChoosePhotoScene, Function1 function1) {
        this.callback = function1;
        this.scene = mvChoosePhotoScene;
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
        ShortVideoContext videoContext = this.scene.shortVideoContext;
        if (videoContext != null) {
            aVMusic.setMusicBeginTime(videoContext.cameraComponentModel.mMusicStart);
            aVMusic.setMusicEndTime(videoContext.cameraComponentModel.musicEndTime);
        }
        this.scene.avMusic = aVMusic;
        this.scene.musicModel = AVMusicConverter.toMusicModel(aVMusic);
        // Called only after avMusic and musicModel are set, so the receiver can read both.
        Function1<Boolean, Unit> function12 = this.callback;
        if (function12 != null) {
            function12.invoke(Boolean.TRUE);
        }
    }
}
