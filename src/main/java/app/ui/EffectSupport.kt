/*
 * Holds lazily created shared instances and decides whether an effect is allowed.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectSupport {
    companion object {
        val INSTANCE: LazyValue<EffectSupport> = LazyFactory2.create {
            EffectSupport()
        }

        val bitmapCacheHolder: LazyValue<BitmapCacheHolder> = LazyFactory2.create {
            BitmapCacheHolder()
        }

        var effectFilter: Deferred2? = null

        /**
         * Ids that fail to parse or are negative always pass, for example "abc" gives -1.
         * Otherwise the current filter decides, and a missing filter rejects, unless effectType is
         * not 0.
         */
        @JvmStatic
        fun isAllowedEffect(effect: Effect): Boolean {
            val effectEnabled = effect.effectId?.toIntOrNull() ?: -1
            if (effectEnabled < 0) {
                return true
            }
            return (EffectFilterHolder2.current()?.accepts(
                effect
            )
                ?: false) || effect.effectType != 0
        }
    }
}
