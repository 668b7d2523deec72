/*
 * Connects effect-list events to the manager by checking and applying effects through the
 * manager's SDK. Once an effect is applied, it records it in the attached composer, pushes it to
 * the view model and reports it to statistics.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class MultiGuestEffectCallback(val manager: MultiGuestEffectManager) : EffectItemListener {
    override fun isEffectAvailable(effect: LiveEffect): Boolean {
        if (effect.getEffectKey() == "") return true
        // Any exception from the SDK counts as unavailable.
        return try {
            manager.getSdk().hasEffect(effect)
        } catch (_: Exception) {
            false
        }
    }

    override fun selectEffect(effect: LiveEffect) {
        // Effects the SDK already holds are selected directly in the view model; others are first
        // applied with the panel listener.
        if (manager.getSdk().hasEffect(effect)) {
            manager.viewModel?.let { it.selectedEffect.setValue(effect) }
        } else {
            manager.getSdk().applyEffect(EffectValueReader.readCurrentValue(), effect, WeakProxyFactory.createWeakProxy(manager.panelListener))
        }
    }

    override fun onEffectApplied(effect: LiveEffect?) {
        manager.viewModel?.getAttachedComposer()?.resetCurrent(EffectValueReader.readCurrentValue())
        if (effect?.getEffectKey() != "") {
            manager.viewModel?.getAttachedComposer()?.saveEffect(effect, EffectValueReader.readCurrentValue())
        }

        effect?.getEffectKey()

        manager.viewModel?.effectLiveData?.setValue(effect)
        manager.viewModel?.effectState?.onEffectChanged(effect)

        AcuStatistics.setEffectId(effect?.getEffectId().toString())
        AcuStatistics.setResourceId(effect?.resourceId ?: "")
        effect?.let { AcuStatistics.reportEffect(it, false) }
    }
}
