/*
 * Playback item contract: play-state queries and controls, the model it shows, a detection view
 * and the AutoPlayNext switcher to attach.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PlayableItem {

    void pause();

    boolean isReady();

    boolean isPlaying();

    void stop();

    void reset();

    Aweme getAweme();

    View getDetectView();

    void setSwitcher(AutoPlayNext switcher);
}
