/*
 * Classifies playbook page names and reads a typed setting from JSON text, falling back to a
 * default.
 */
package app.ui

object PlaybookUtils3 {
    fun isPlaybookPage(str: String?): Boolean {
        // Null and any other name give false.
        val isPlaybookPage = when (str) {
            "playbook_entity", "scheme", "playbook_edit", "setting_playbook" -> true
            else -> false
        }
        return isPlaybookPage
    }

    fun isPlaybookEdit(str: String?): Boolean = str == "playbook_edit"

    // ── Settings ─────────────────────────────────────────────────────────
    fun <T> getSettingOrDefault(
        clazz: Class<T>,
        key: String,
        defaultValue: T?
    ): T? {
        var ret: T? = null
        try {
            // The key string itself is parsed as JSON into clazz; any throwable is swallowed and
            // leaves ret null.
            ret = OutreachGsonHolder.gson.fromJson(key, clazz)
        } catch (_: Throwable) {
        }
        // A null parse result also falls back to defaultValue.
        return ret ?: defaultValue
    }
}
