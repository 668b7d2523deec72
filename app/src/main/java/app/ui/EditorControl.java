/*
 * Editor component contract that exposes cancel and play event streams, plus setters for autoplay,
 * draft, looping, retry and volume.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface EditorControl extends ComponentMarker {
    LiveEvent<Unit> getCancelEvent();

    LiveEvent<Unit> getPlayEvent();

    void setAutoPlay(boolean autoPlay);

    void setDraftEnabled(boolean draftEnabled);

    void setLooping(boolean looping);

    void setRetryEnabled(boolean retryEnabled);

    void setVolume(float volume);
}
