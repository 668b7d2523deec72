/*
 * Effect state listener: EffectUtils calls onEffectApplying first and onBgEffectApplied once all
 * sub-effects apply, and the failure action calls onEffectSelected.
 */
package app.ui;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectActionCallback {
    void onBgEffectApplied(BgEffectViewModel bgEffectViewModel, LiveEffect liveEffect);
    void onEffectApplying(LiveEffect liveEffect);
    void onEffectCleared(LiveEffect liveEffect);
    void onEffectSelected(LiveEffect liveEffect);
}
