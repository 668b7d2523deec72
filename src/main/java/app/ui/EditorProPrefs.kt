/*
 * Reads and writes a control view height and guide-shown flags in a single key-value store named
 * EditorProKeva.
 */
package app.ui

/**
 * 封装 EditorPro 相关的 Keva 存储访问
 * 统一使用 EditorProKeva 存储 guide 状态和控制视图高度
 */
object EditorProPrefs {
    val prefs = KeyValueStore("EditorProKeva")

    // ===== Control View Height =====
    fun getControlViewHeight(): Int = prefs.getInt("control_view_height", -1)
    /**
     * The getter above returns -1 until a height has been stored here.
     */
    fun setControlViewHeight(height: Int) {
        prefs.setInt("control_view_height", height)
    }

    // ===== Guide =====
    fun hasAnyGuideShown(): Boolean {
        if (prefs.getBoolean("guideShown_new_", false)) return true
        // Otherwise scans every stored entry for a per-uid guide key set to true.
        return prefs.preferences.all.any { (key, value) ->
            key.startsWith("guideAnimUidShow_new_") && value == true
        }
    }

    fun isGuideAnimShown(uid: String): Boolean {
        // For example, uid 42 gives guideAnimUidShow_new__42, which the prefix scan in
        // hasAnyGuideShown also matches.
        val key = "guideAnimUidShow_new__$uid"
        return prefs.getBoolean(key, false)
    }

    fun isFlagShown(key: String): Boolean = prefs.getBoolean(key, false)
    fun setFlagShown(key: String) {
        prefs.setBoolean(key, true)
    }
}
