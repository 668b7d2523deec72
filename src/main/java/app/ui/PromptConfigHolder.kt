package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PromptConfigHolder {

    val promptFactory = lazy(ConfigValueFactory())

    val promptValue = lazy(AFwS178S0000000_4.`get$arr$`(615))
}
