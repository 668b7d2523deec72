package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

object PopupLogTag {
    val tag: Lazy<*> = lazy(AFwS186S0000000_11.`get$arr$`(3))
}
