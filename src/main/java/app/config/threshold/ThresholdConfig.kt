package app.config.threshold

import kotlin.jvm.internal.AFwS178S0000000_4

object ThresholdConfig {

    private val thresholdLazy = lazy(AFwS178S0000000_4.`get$arr$`(250))

    /**
     * Значение порога из ленивой настройки.
     */
    @JvmStatic
    fun getThreshold(): Int = (thresholdLazy.value as Number).toInt()

    /**
     * Проверка, входит ли значение порога в список (2, 3, 4, 5).
     */
    @JvmStatic
    fun isThresholdMatched(): Boolean {
        val list = listOf(2, 3, 4, 5)
        return list.contains(getThreshold())
    }
}
