package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Logs the events of the multi-guest auto approval panel.
 */
class EligibleCountHolder private constructor() {
    companion object {
        private val instance = EligibleCountHolder()

        @JvmStatic
        fun getInstance(): EligibleCountHolder = instance

        @JvmStatic
        fun log(holder: EligibleCountHolder, action: String, state: String) {
            AppLogNewUtils.onEventV3("livesdk_guest_auto_approval", JSONObject().put("action", action).put("state", state))
        }
    }
}
