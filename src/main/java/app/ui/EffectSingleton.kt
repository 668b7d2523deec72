package app.ui

import kotlin.jvm.internal.AFwS205S0000000_26

class EffectSingleton : EffectSingletonApi {
    companion object {
        @JvmField
        val instance: Lazy<EffectSingleton> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, AFwS205S0000000_26.`get$arr$`(393))
    }
}
