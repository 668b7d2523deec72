package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object EditApiHolder {
    val previewApi = lazy(AFwS206S0000000_27.`get$arr$`(334))

    val editApi = lazy(AFwS206S0000000_27.`get$arr$`(333))

    val cutSameApi = lazy(AFwS206S0000000_27.`get$arr$`(335))
}
