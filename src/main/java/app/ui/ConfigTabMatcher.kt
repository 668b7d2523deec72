package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigTabMatcher {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(5963))
    fun isEnabled(): Boolean = setting.let {
        it == "feed_banner" || it == "bubble" || it == "captcha"
    }
}
