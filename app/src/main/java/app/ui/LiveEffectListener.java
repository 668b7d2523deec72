/*
 * Callback whose single method, onEffect, hands over a LiveEffect.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface LiveEffectListener {
    void onEffect(LiveEffect liveEffect);
}
