package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS198S0000000_20

object ColdBootExperiment {
    val bucket = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(73))
    fun isColdBootEnabled(): Boolean {
        val repo = Keva.getRepo("ab_repo_cold_boot")
        return if (repo.getBoolean("new_user_exp_flag", false)) {
            (bucket.value as Number).toInt() == 1
        } else {
            StrategyApiHolder.getStrategyApi().isFeatureEnabled(AFwS198S0000000_20.`get$arr$`(74))
        }
    }
}
