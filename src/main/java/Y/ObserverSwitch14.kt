package Y

import X.AiSelfEffectPanel
import X.BottomTabIndexState
import X.CoroutineLauncher6
import X.EffectFinishEmitCoroutine
import X.GenerationData
import X.ShootStickerFragment
import X.TheaterCreationComponent
import X.ValueObserver
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.AFwS240S0000000_14

/**
 * Observer whose reaction to a new value is chosen by [switchIndex].
 */
open class ObserverSwitch14(
    @JvmField var target: Any?,
    @JvmField val switchIndex: Int,
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (`switchIndex`) {
            0 -> {
                if (`value` as Boolean) {
                    (`target` as ShootStickerFragment).onAction()
                }
            }
            1 -> {
                CoroutineLauncher6.launch(
                    (target as ShootStickerFragment).lifecycleScope,
                    null,
                    null,
                    EffectFinishEmitCoroutine(`target` as ShootStickerFragment, `value` as BottomTabIndexState, null),
                    3,
                )
            }
            2 -> {
                (`target` as TheaterCreationComponent).sendInput(`value` as GenerationData)
            }
            3 -> {
                val `viewBinder` = `value` as Pair<*, *>
                if (`viewBinder`.first as Boolean) {
                    (`target` as AiSelfEffectPanel).refreshEffectButton()
                    return
                }
                (`target` as AiSelfEffectPanel).setState(AFwS240S0000000_14.`get$arr$`(362))
            }
        }
    }
}
