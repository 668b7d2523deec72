package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigHashCheck {
    /** Hash check counter interval setting */
    val interval by lazy(AFwS178S0000000_4.`get$arr$`(3617))
    fun shouldRunHashCheck(): Boolean {
        val count = KevaStore.getKeva().getInt("current_hash_check_count", 0)
        KevaStore.getKeva().storeInt("current_hash_check_count", count + 1)
        return when {
            (interval as Number).toInt() < 0 -> false
            count >= (interval as Number).toInt() -> {
                KevaStore.getKeva().storeInt("current_hash_check_count", 0)
                true
            }
            else -> false
        }
    }
}
