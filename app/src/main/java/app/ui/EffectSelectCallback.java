/*
 * Callback an effect list uses to report a selection, a clear or a hide.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectSelectCallback {
    void onEffectSelected(int index, LiveEffect effect);

    void onClear();

    void onHide();
}
