package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

@ConfigKey("middle_page_voice_button_UI_style")
object MiddlePageVoiceButtonUiStyleConfig {
    val config: LazyValue = LazyFactory2.deferred<DeferableValue6>(AFwS182S0000000_8.`get$arr$`(476))
}
