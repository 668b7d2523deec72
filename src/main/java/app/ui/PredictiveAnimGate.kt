package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PredictiveAnimGate {
    @JvmField
    val state = lazy(AFwS178S0000000_4.`get$arr$`(4573))

    @JvmStatic
    fun getPredictiveAnimFlag(): Boolean? {
        val flag = if (FeedSettings.isEnabled()) {
            (state.value as Number).toInt()
        } else {
            SettingsStore.getInstance().getInt("rv_predictive_anim", 0, true)
        }
        return when (flag) {
            1 -> true
            2 -> false
            else -> null
        }
    }
}
