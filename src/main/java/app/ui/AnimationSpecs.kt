package app.ui

import kotlin.jvm.internal.AFwS230S0000000_8

object AnimationSpecs {
    val DefaultAnimationSpec = AnimationSpecs2.createSpec(0, 0, null, 7)
    val DefaultValue = AFwS230S0000000_8.`get$arr$`(443)
    val DefaultDecaySpec = DecayFactoryHolder(FrictionDecaySpec(1f, 0.1f))
}
