package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

/**
 * Playback and editing switches. The cancel and play events carry Unit, so they have no payload.
 */
public interface EditorControl extends ComponentMarker {
    LiveEvent<Unit> getCancelEvent();

    LiveEvent<Unit> getPlayEvent();

    void setAutoPlay(boolean z);

    void setDraftEnabled(boolean z);

    void setLooping(boolean z);

    void setRetryEnabled(boolean z);

    void setVolume(float f);
}
