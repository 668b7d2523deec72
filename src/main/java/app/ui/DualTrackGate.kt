package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DualTrackGate {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(4870))

    @JvmStatic val isSettingTwoActive: Boolean
        get() = (setting.value as Number).toInt() == 2 && (setting.value as Number).toInt() != 0 && TranslationGate.isTranslationEnabled
}
