/*
 * Receives the result of loading music for a celebration template. On success it stores the
 * extracted music object on the shared component, logs the music name and copies the music into
 * the publish model's celebration data. On failure it only logs.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;

public final class CelebrationMusicCallback implements MusicCallbackApi {

    public final CelebrationTemplateApply component;

    public CelebrationMusicCallback(CelebrationTemplateApply component) {
        this.component = component;
    }

    @Override
    public final void onLoadMusicSuccess(AVMusic music) {
        // A null music sets extractedMusic to null rather than leaving an earlier value in place.
        component.extractedMusic = music == null ? null : MusicBeanUtilKt.extractMusicObject(music);
        ToolsLog.info(LogTag4.TAG,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CeleTemplateApply, onLoadMusicSuccess, music = ")
                        .append(music == null ? null : music.getName())));
        CelebrationData celebrationData = component.getPublishModel4().creativeModel.celebrationData;
        // Celebration data is optional; without it only extractedMusic and the log record the
        // load.
        if (celebrationData != null) {
            celebrationData.setMusic(music);
        }
    }

    @Override
    public final void onLoadMusicFail(Exception ex) {
        // Failure leaves extractedMusic and the celebration data as they were, and the exception
        // is not logged.
        ToolsLog.error(LogTag4.TAG, "CeleTemplateApply, onLoadMusicFail");
    }
}
