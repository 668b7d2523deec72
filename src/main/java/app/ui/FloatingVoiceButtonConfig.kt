package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

@ExperimentKey("middle_page_voice_button_floating")
object FloatingVoiceButtonConfig {

    val floatingValue = lazy(AFwS178S0000000_4.`get$arr$`(4960))

    fun isFloatingButtonEnabled(): Boolean = floatingValue.value as Boolean
}
