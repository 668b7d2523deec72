package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonBlockedFlag {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(58))

    fun isEnabled(): Boolean = !BlockStateChecker.isBlocked() && (setting.value as Number).toInt() == 1
}
