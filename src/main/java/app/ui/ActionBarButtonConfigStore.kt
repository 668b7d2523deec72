package app.ui

import com.bytedance.keva.Keva

object ActionBarButtonConfigStore {

    /**
     * Must be assigned before first access, or reading it throws.
     */
    lateinit var keva: Keva

    // Per-user key for the config list; null when the id is missing or "-1".
    @JvmStatic
    fun buildConfigListKey(): String? {

        val userId = getCurrentUserId()

        // User id 42 gives key_action_bar_button_config_list_42.
        return if (userId != "-1" && userId != null) {
            "key_action_bar_button_config_list" + '_' + userId
        } else {
            null
        }

    }

}
