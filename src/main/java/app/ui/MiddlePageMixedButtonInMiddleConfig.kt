package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

@ConfigKey("middle_page_mixed_button_in_middle")
object MiddlePageMixedButtonInMiddleConfig {
    val config: LazyValue = LazyFactory2.deferred<DeferableValue6>(AFwS182S0000000_8.`get$arr$`(474))
}
