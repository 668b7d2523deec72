/*
 * Reads one A/B flag lazily, once per process, and treats only 1 as enabled.
 */
package app.ui

object AbSettingFlag {
    val flagValue = lazy {
        ABClient.getInstance().getABFlagValue(
                ABKey.KEY_FEED_VERTICAL_IMMERSIVE_FOLLOW_TAB,
                ABFlags.FEED_VERTICAL_IMMERSIVE_FOLLOW_TAB_54.value
        )
    }
    fun isEnabled(): Boolean = flagValue.value == 1
}
