/*
 * Reacts to value changes for recorder and effect panel components, with tag choosing the branch
 * and the type that target is cast to. Most branches pass the value into the target's state or
 * trigger an action on it. Branch 3 guards the recorder start with the control's launched flag,
 * and tags outside 0 to 7 are ignored.
 */
package Y

import X.ActivationComponent
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.EffectPanelViewModel
import X.MainDispatcherHolder
import X.ModeEntry
import X.PanelViewModel
import X.RecorderStartTask
import X.ValueHolder7
import X.ValueObserver
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.gamora.recorder.control.RecorderControl
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS563S0100000_1

class TargetObserver(var target: Any?, val tag: Int) : ValueObserver {

    override fun onChanged(value: Any?) {
        when (tag) {
            0 -> {
                // A null value fails the Boolean cast rather than counting as false, here and in
                // branch 5; only true activates.
                if (value as Boolean) {
                    (target as ActivationComponent).activate()
                }
            }
            1 -> {
                val entry = value as ModeEntry?
                val panel = target as PanelViewModel
                panel.setState(AwS360S0200000_1(panel, entry, 22))
            }
            2 -> {
                val panel = target as PanelViewModel
                panel.setState(AwS563S0100000_1(panel, 111))
            }
            3 -> {
                val control = target as RecorderControl
                // The launched flag is set before the coroutine is launched, so while it stays
                // true, later changes start nothing; the task runs in the control's lifecycle
                // scope on the dispatcher from MainDispatcherHolder.dispatcher.immediate().
                if (!control.launched) {
                    control.launched = true
                    val lifecycleScope = control.lifecycleScope
                    val mainDispatcher = CoroutineDispatchers.main
                    CoroutineLauncher6.launch(
                        lifecycleScope, MainDispatcherHolder.dispatcher.immediate(), null,
                        RecorderStartTask(control, null), 2
                    )
                }
            }
            4 -> (target as EffectPanelViewModel).setState(AwS563S0100000_1(value as Boolean?, 127))
            5 -> {
                if (value as Boolean) {
                    val panel = target as EffectPanelViewModel
                    // Nothing is applied when the flag is false or when no current effect is set.
                    val effect = panel.currentEffect
                    if (effect != null) {
                        EffectPanelViewModel.applyEffect(panel, effect, false, 2, null)
                    }
                }
            }
            6 -> (target as EffectPanelViewModel).setState(AwS563S0100000_1(value as Int?, 128))
            7 -> (target as ValueHolder7<Any?>).setValue(value)
            else -> Unit
        }
    }
}
