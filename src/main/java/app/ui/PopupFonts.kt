package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object PopupFonts {
    val typeface = LazyFactory2.createLazy(AFwS206S0000000_27.`get$arr$`(24))
}
