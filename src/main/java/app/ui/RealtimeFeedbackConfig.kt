/*
 * Loads realtime feedback state when an instance is constructed. It opens the Keva repo, reads the
 * settings model with a default fallback, and creates two lazy values, forcing flagLazy at once.
 * The no-argument constructor calls the primary one with enabled set to false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackModel
import kotlin.jvm.internal.AwS557S0100000_30

class RealtimeFeedbackConfig(val enabled: Boolean) {

    companion object {
        val FEED_REALTIME_FEEDBACK_MF_SETTING = "realtime_feedback_setting_v2"
        val REALTIME_FEEDBACK_REPO = "realtime_feedback_repo"
    }

    val repo: Keva

    val setting: RealtimeFeedbackModel

    val flagLazy: LazyValue

    val extraLazy: LazyValue

    init {
        // LJ is called at the end of init only when this LJI call returned true; the secondary
        // constructor follows the same pattern.
        val traced = MethodIDManager.LJI(196611)
        repo = Keva.getRepo(REALTIME_FEEDBACK_REPO)
        setting = SettingsManager.LIZLLL().LJIIIIZZ(
            FEED_REALTIME_FEEDBACK_MF_SETTING,
            RealtimeFeedbackModel::class.java,
            RealtimeFeedbackSettingDefaults.defaultModel
        )
        flagLazy = LazyFactory2.createLazy(
            AwS557S0100000_30(this, 1449)
        )
        extraLazy = LazyFactory2.createLazy(AwS557S0100000_30(this, 1450))
        // Reading value runs flagLazy's initializer during construction. The cast result is
        // discarded, so a value that is not a Boolean throws here.
        flagLazy.value as Boolean
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    constructor() : this(false) {
        if (MethodIDManager.LJI(196611)) {
            MethodIDManager.LJ()
        }
    }
}
