/*
 * Adapts the EffectSearchCallback interface to the function values held in an
 * EffectSearchPanelConfig, boxing int and boolean arguments and unboxing the Boolean results.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectModel;

// 将回调转发给当前面板配置中的对应函数
public final class EffectSearchCallbackAdapter implements EffectSearchCallback {
    public final EffectSearchPanelScene panelScene;

    public EffectSearchCallbackAdapter(EffectSearchPanelScene scene) {
        this.panelScene = scene;
    }

    @Override
    public boolean canSelect(EffectModel effectModel) {
        // The config is fetched from the scene on each call rather than cached in this adapter.
        return ((EffectSearchPanelConfig) this.panelScene.getConfig()).canSelect.invoke(effectModel).booleanValue();
    }

    @Override
    public boolean onEffectSelected(EffectModel effectModel, int i, boolean z) {
        return ((EffectSearchPanelConfig) this.panelScene.getConfig()).onEffectSelected.invoke(effectModel, Integer.valueOf(i), Boolean.valueOf(z)).booleanValue();
    }

    @Override
    public boolean onEffectResultSelected(EffectModel effectModel, int i, String str, boolean z, String str2, String str3) {
        // The returned Boolean is unboxed, so a null result from the config function would throw a
        // NullPointerException.
        return ((EffectSearchPanelConfig) this.panelScene.getConfig()).onEffectResultSelected.invoke(effectModel, Integer.valueOf(i), str, Boolean.valueOf(z), str2, str3).booleanValue();
    }
}
