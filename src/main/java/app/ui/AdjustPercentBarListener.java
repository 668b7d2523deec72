/*
 * Reacts to the multi-guest beauty adjust bar. Each onChanged applies the new value to the panel's
 * selected effect and sets the fragment's isInitialized flag; onStateChanged then sends one adjust
 * report if that flag is set and clears it. So moving the bar through 30, 45 and 60 writes three
 * values but yields a single report. isInitialized on the fragment is the state the two calls
 * share.
 */
package app.ui;

import com.bytedance.android.live.effect.panel.LiveMultiGuestBeautyEffectFragment;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.Map;

public final class AdjustPercentBarListener extends BeautyPanelCallbacks {

    public final LiveMultiGuestBeautyEffectFragment fragment;

    public AdjustPercentBarListener(LiveMultiGuestBeautyEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(int value) {
        String str = "onChanged: " + value;
        Logger20.log("MultiGuestBeauty#AdjustPercentBar", str);
        // Set first, so the next onStateChanged knows an unreported change exists.
        this.fragment.isInitialized = true;
        ObservableValue<Boolean> observableValue = AppSettings2.beautyDotFlag;
        if (ViewUtils.isFalse(observableValue.getValue())) {
            observableValue.setValue(Boolean.TRUE);
        }
        // showDebugInfo receives the value before the repository stores it.
        BeautyEffectPanel2 panel = (BeautyEffectPanel2) this.fragment.lazyValue.getValue();
        panel.showDebugInfo(value, panel.selectedEffect);
        LiveEffect effect = panel.selectedEffect;
        // With no selected effect, the value is only shown, not stored.
        if (effect != null) {
            panel.repository.setEffectValue(value, effect, panel.panelKey);
        }
        this.fragment.updateCheckedState();
        BeautyEffectReporter.pendingReport = true;
    }

    @Override
    public final void onStateChanged(int value) {
        String str = "onFreeze: " + value;
        Logger20.log("MultiGuestBeauty#AdjustPercentBar", str);
        LiveMultiGuestBeautyEffectFragment frag = this.fragment;
        // Skips reporting when no onChanged has run since the last report.
        if (frag.isInitialized) {
            LiveEffect effect = ((BeautyEffectPanel2) frag.lazyValue.getValue()).selectedEffect;
            MultiGuestEffectSwitcher switcher = this.fragment.effectSwitcher;
            Map<String, String> params = switcher.getParams();
            BeautyEffectReporter.reportEffectAdjust(effect, params, this.fragment.adjustSource);
            this.fragment.isInitialized = false;
        }
    }
}
