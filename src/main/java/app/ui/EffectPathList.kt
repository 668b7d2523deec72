package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object EffectPathList {
    @JvmField
    val effectPaths: ArrayList<String> = ArrayList()

    @JvmField
    val effectPathsLazy: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1303))
}
