package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object EffectTypeNames {
    @JvmField
    val typeNames: List<String> = ListFactory.fromArray(
        arrayOf(
            "cutout",
            "style_effect"))

    @JvmField
    val setting = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(6415))
}
