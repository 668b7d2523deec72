/*
 * On resume, restarts the presenter's download-helper countdown if there is one and resumes its
 * playback controller. Without a helper it does nothing.
 */
package app.ui;

import android.os.CountDownTimer;

import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper;

public final class MusicResumeListener implements OnPlayStateChangeListener {
    public final MusicPlayerPresenter owner;

    @Override
    public final void onPlayResumed(boolean state) {
        MusicDownloadPlayHelper musicDownloadPlayHelper = owner.downloadPlayHelper;
        if (musicDownloadPlayHelper != null) {
            CountDownTimer timer = musicDownloadPlayHelper.countDownTimer;
            if (timer != null) {
                // CountDownTimer.start restarts from the timer's full original length, not from
                // the time left.
                timer.start();
            }
            musicDownloadPlayHelper.playbackController.resume();
        }
    }

    public MusicResumeListener(MusicPlayerPresenter musicPlayerPresenter) {
        this.owner = musicPlayerPresenter;
    }
}
