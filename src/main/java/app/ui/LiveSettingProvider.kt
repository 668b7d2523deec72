package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS177S0000000_3

class LiveSettingProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A solidified new-user flag in the cold-boot repo short-circuits the strategy lookup.
        return if (Keva.getRepo("ab_repo_cold_boot").getBoolean("live_setting_solidify_new_user_flag", false)) {
            true
        } else {
            StrategyApiHolder.getStrategyApi().getBoolean(AFwS177S0000000_3.`get$arr$`(128))
        }
    }
}
