/*
 * Callback for a swap from one LiveEffect to another; BackgroundEffectChangeHandler treats a null
 * new effect as a removal.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

// 接口用于回调
public interface EffectChangeListener {
    void onEffectChanged(LiveEffect oldEffect, LiveEffect newEffect);
}
