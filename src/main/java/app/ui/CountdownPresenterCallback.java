/*
 * Adapts CountdownController calls onto a CountdownComponent, which owns the shared
 * countdownSeconds state and does the real work. Most calls forward directly; setCountdownSeconds
 * also logs a select_countdown_type event, and getMusicController builds a controller only when
 * its inputs exist.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent;

import kotlin.Pair;

public final class CountdownPresenterCallback implements CountdownController {

    public final CountdownComponent component;

    public CountdownPresenterCallback(CountdownComponent component) {
        this.component = component;
    }

    @Override
    public final void pause() {
        this.component.dismissCountdown();
    }

    @Override
    public final void setCountdownHidden(boolean hidden) {
        // The flag is inverted: hidden=true posts a VisibilityEvent whose first value is false,
        // with the other two values always false.
        this.component.cameraApiComponent.postVisibility(
                new VisibilityEvent(!hidden, false, false));
    }

    @Override
    public final void setCountdownSeconds(int seconds) {
        CountdownComponent component = this.component;
        // Logging only happens on a change; the new value is still stored below whether or not it
        // changed.
        if (component.countdownSeconds != seconds) {
            ShortVideoContext shortVideoContext = component.getShortVideoContext();
            // Switching the countdown off is not reported
            if (seconds != 0) {
                EventParams eventParams = new EventParams();
                eventParams.putString("enter_from", "video_shoot_page");
                eventParams.putString("shoot_way", shortVideoContext.shootWay);
                eventParams.putString("creation_id", shortVideoContext.getCreationId());
                eventParams.putString("content_type", "video");
                // Only 3 maps to 3s; every other nonzero value, 10 or anything else, is reported
                // as 10s.
                eventParams.putString("to_status", seconds == 3 ? "3s" : "10s");
                eventParams.putString("shoot_tab_name", shortVideoContext.getShootTabName());
                EventTracker.trackEventAll("select_countdown_type", eventParams.params);
            }
        }
        // Stored after logging so the comparison above sees the old value: 3 to 10 logs 10s, 10 to
        // 10 logs nothing, 10 to 0 stores 0 silently.
        this.component.countdownSeconds = seconds;
    }

    @Override
    public final void pauseCountdown() {
        this.component.pauseCountdown();
    }

    @Override
    public final void setRange(long val1, long val2) {
        // The seconds passed along are the component's current countdownSeconds, as last set by
        // setCountdownSeconds.
        this.component.finishCountdown(this.component.countdownSeconds, val1, val2);
    }

    @Override
    public final MusicPlaybackController getMusicController() {
        ChooseMusicApi musicApi = this.component.getChooseMusicApiComponent();
        MusicCutConfig config = null;
        if (musicApi != null) {
            config = musicApi.getMusicCutConfig();
        }
        AVMusic music = MusicBeanUtilKt.extractAVMusic(this.component.getShortVideoContext().creativeModel.musicBuzModel);
        MusicPlaybackController musicPlaybackController = null;
        // Returns null unless both the cut config and the extracted AVMusic are non-null.
        if (config != null) {
            if (music != null) {
                ValueBox<Pair<Integer, Integer>> modelRef = new ValueBox<>();
                modelRef.element = new Pair<>(0, 0);
                musicPlaybackController = new MusicPlaybackController(modelRef, config, music);
            }
        }
        return musicPlaybackController;
    }

    @Override
    public final void close() {
        this.component.setBackEnabled(false);
    }
}
