/*
 * Holds app settings; region code and language are supplied as functions rather than fixed
 * strings.
 */
package app.ui

data class GlobalConfig2(
    val appId: String,
    val currentRegionCode: () -> String,
    val isDebugApp: Boolean,
    val appLanguage: (() -> String)?
) {
    /**
     * Prints the function objects themselves, not the strings they return.
     */
    override fun toString(): String =
        "GlobalConfig(appId=$appId, currentRegionCode=$currentRegionCode, isDebugApp=$isDebugApp, appLanguage=$appLanguage)"
}
