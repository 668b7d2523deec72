/*
 * Forwards level bar callbacks to a BeautyPanel. When selectedTag equals BEAUTY_PANEL, a new value
 * is scaled and applied to the filter presenter's selected effect. Otherwise it goes to the beauty
 * presenter, and the panel's enabled state is refreshed. Either path first sets a preference flag
 * recording that that slider has moved.
 */
package app.ui

class BeautySeekBarListener(val panel: BeautyPanel) : BeautyPanelCallbacks() {

    override fun onChanged(value: Int) {
        Logger26.log("Beauty#SeekBar", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onChanged: ").append(value)))
        if (panel.selectedTag == PanelConstants.BEAUTY_PANEL) {
            val filterPresenter = panel.filterPresenter
            val hasMovedSlider = BeautyPreferences.filterSliderMoved
            if (hasMovedSlider.get().isFalse()) {
                hasMovedSlider.set(true)
            }
            val currentEffect = filterPresenter.selectedEffect
            if (currentEffect != null) {
                val config = EffectUtils2.getComposerConfig(currentEffect)
                if (config != null || config == null) {
                    val maxVal = config?.maxValue ?: 100
                    val minVal = config?.minValue ?: 0
                    // Scaled by the config range. Example: 50 with max 100 and min 0 gives 0.5.
                    // Without a config, 100 and 0 are used, and a value of 0 maps straight to 0.
                    val valFloat = if (value == 0) 0.0f else value * 1.0f / (maxVal - minVal)
                    EffectSingletonHolder.get().updateEffectValue(currentEffect, valFloat)
                }
            }
        } else {
            val hasMovedBeautySlider = BeautyPreferences.beautySliderMoved
            if (hasMovedBeautySlider.get().isFalse()) {
                hasMovedBeautySlider.set(true)
            }
            panel.beautyPresenter.applyBeautyValue(value)
            // Runs after the value is applied, so the enabled state reflects the new value.
            panel.updateEffectEnabled()
        }
    }

    override fun onStateChanged(state: Int) {
        Logger26.log("Beauty#SeekBar", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onFreeze: ").append(state)))
        // The frozen state is cleared only outside BEAUTY_PANEL; the incoming state is logged but
        // not otherwise used.
        if (panel.selectedTag != PanelConstants.BEAUTY_PANEL) {
            panel.beautyPresenter.setFrozen(false)
        }
    }
}
