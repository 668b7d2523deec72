/*
 * Callback that receives a LiveEffect together with a boolean enabled flag.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface LiveEffectSelectionListener {
    void applyEffect(LiveEffect liveEffect, boolean enabled);
}
