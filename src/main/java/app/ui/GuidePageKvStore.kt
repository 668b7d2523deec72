/*
 * Tracks whether a popup guide has been marked as shown for one scene, page and user. The flags
 * live in a single string-to-boolean map held by a settings entry. init parses the key and fills
 * the three fields. getValue and setValue build their map key from those fields, so init must
 * succeed before either is used.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostUser

class GuidePageKvStore : JsonStringStore {
    var scene: String = ""
    var pageId: String = ""
    var userId: String = ""

    /**
     * Joins the fields as subpopup_<scene>_<pageId>_<userId>. For example, scene live, page home
     * and user 42 give subpopup_live_home_42.
     */
    fun buildKey(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("subpopup_")
                .append(this.scene)
                .append('_')
                .append(this.pageId)
                .append('_')
                .append(this.userId)
        )
    }

    /**
     * Returns "0" only when the map holds true for this key. A missing setting, a missing key,
     * false, or any exception such as a failed cast all give "1".
     */
    override fun getValue(): String {
        val buildKey = buildKey()
        try {
            val settingsKey = SettingsHolder.GUIDE_PAGE_KEY
            val settings = settingsKey.getValue() as Map<String, Boolean>?
            if (settings != null) {
                val shown = settings[buildKey]
                if (shown != null && shown) {
                    return "0"
                }
            }
        } catch (e: Exception) {
            // fall back to the default value
        }
        return "1"
    }

    override fun init(key: String): Boolean {
        var result = false
        // Accepts only keys with this prefix that split on @ into exactly three parts. For
        // example, sub-manage-popup-x@live@home sets scene live and page home, while a fourth @
        // part makes it return false and leaves the fields unchanged.
        if (key.startsWith("sub-manage-popup-")) {
            val parts = key.split("@")
            if (parts.size == 3) {
                result = true
                scene = parts[1]
                pageId = parts[2]
                val communityUserService = ServiceLocator.get(IHostUser::class.java)
                // The user id is read once, here, so later calls keep using the user who was
                // current when init ran.
                userId = communityUserService.getCurUserId().toString()
            }
        }
        return result
    }

    override fun setValue(value: String?) {
        // Only "0" is stored, as true under this key. Every other value, null included, does
        // nothing, so this method never clears the flag.
        if (value == "0") {
            val buildKey = buildKey()
            try {
                val settingsKey = SettingsHolder.GUIDE_PAGE_KEY
                val settingsValue = settingsKey.getValue()
                if (settingsValue != null) {
                    // Copies the stored map before adding to it, which keeps the other entries and
                    // writes back a new map rather than changing the one the setting returned.
                    val newData = LinkedHashMap(settingsValue as Map<String, Boolean>)
                    newData.put(buildKey, true)
                    settingsKey.setValue(newData)
                } else {
                    val newData = LinkedHashMap<String, Boolean>()
                    newData.put(buildKey, true)
                    settingsKey.setValue(newData)
                }
            } catch (e: Exception) {
                ErrorReporter.report("GuidePageKVStore", e)
            }
        }
    }
}
