package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS187S0000000_12

object PrivacyConfigKeys {
    val enableSettingA: DeferredValue2<Boolean> = LazyFactory2.createSimple(AFwS187S0000000_12.`get$arr$`(549))
    val enableSettingB: DeferredValue2<Boolean> = LazyFactory2.createSimple(AFwS187S0000000_12.`get$arr$`(550))
    val enableSettingC: DeferredValue2<Boolean> = LazyFactory2.createSimple(AFwS187S0000000_12.`get$arr$`(551))
    val enableSettingD: DeferredValue2<Boolean> = LazyFactory2.createSimple(AFwS187S0000000_12.`get$arr$`(552))
    
    val countLimitSetting: DeferredValue2<Int> = LazyFactory2.createSimple(AFwS178S0000000_4.`get$arr$`(2576))
}
