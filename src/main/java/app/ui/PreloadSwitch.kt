/*
 * Caches a boolean switch in the push_video_preload repo: isEnabled reads the stored value once,
 * while refresh takes the live state and persists it as 1 or 0.
 */
package app.ui

class PreloadSwitch(val switchKey: String) {
    val repoName = "push_video_preload"

    var cachedValue: Boolean? = null

    /**
     * Only a stored 1 counts as on, and the result is cached, so later stored changes are ignored
     * until refresh.
     */
    fun isEnabled(): Boolean {
        if (cachedValue == null) {
            cachedValue = KevaRepoCache.getString(repoName, switchKey) == "1"
        }
        return cachedValue == true
    }

    fun refresh(): Boolean {
        val sw= SwitchStateParser.stateOf(switchKey)
        cachedValue = sw == 1
        KevaRepoCache.putString(repoName, switchKey, if (cachedValue == true) "1" else "0")
        return cachedValue == true
    }
}
