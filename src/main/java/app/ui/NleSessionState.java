/*
 * Interface exposing a session's load, readiness and playback flags, its timeline and NLE model,
 * and stop.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface NleSessionState {

    public boolean isLoaded();

    public void stop();

    public boolean isReady();

    public Timeline getTimeline();

    public boolean isPlaying();

    public NLEModel getNleModel();
}
