package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISearchDebugService
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.random.Random

object ExperimentSetting6410 {
    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(6410))

    /**
     * Only "homepage_hot" is sampled, with the probability given by [value].
     */
    fun shouldSampleHomepageHot(hotKey: String?): Boolean {
        if(hotKey != "homepage_hot")
            return false

        pluggableSpi(ISearchDebugService::class.java)?.onSampleCheck()
        return value > 0 && Random.nextDouble(0.0, 1.0) <= value
    }
}
