package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectListener6 {

    /**
     * Callback method invoked when the effect play task starts.
     *
     * @param effect The effect that is about to be played
     */
    void startPlay(LiveEffect effect);

    /**
     * Callback method invoked when the effect play task finishes.
     *
     * @param effect The effect that has been played
     */
    void finishPlay(LiveEffect effect);
}
