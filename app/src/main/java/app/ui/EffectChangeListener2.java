/*
 * Callback handed the newly selected LiveEffect whenever the selection changes.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectChangeListener2 {
    void onEffectChanged(LiveEffect effect);
}
