package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object CameraLayoutCompilerHolder {

    val strategies = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(243))
}
