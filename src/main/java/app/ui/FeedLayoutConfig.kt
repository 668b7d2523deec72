/*
 * Picks the feed grid's column count and spacing from a layout mode. Modes 6 and 8 select their
 * own values, and any other mode falls back to the default pair.
 */
package app.ui

object FeedLayoutConfig {
    /**
     * Every value here is lazy, so its MobUtils call runs on first read and the result is reused
     * on every later read.
     */
    val defaultSpacing = lazy {
        MobUtils(6f)
    }

    val modeSixSpacing = lazy {
        MobUtils(2f)
    }

    val modeEightSpacing = lazy {
        MobUtils(1f)
    }

    val defaultColumnCount = lazy {
        MobUtils(4)
    }

    val modeSixColumnCount = lazy {
        MobUtils(6)
    }

    val modeEightColumnCount = lazy {
        MobUtils(8)
    }

    const val MODE_SIX = 6
    const val MODE_EIGHT = 8

    /**
     * The mode is worked out once on first access, so getColumnCount, getSpacing and isFourColumn
     * all keep using that first value.
     */
    val layoutMode = lazy {
        FragmentUtils(PostEventLog("key_post_layout_mode") ?: SettingsFragment.Kvo(0))
    }

    fun getColumnCount(): Int {
        // For example, a mode of 6 returns modeSixColumnCount, while 0 or 4 both return
        // defaultColumnCount.
        return when (layoutModeValue) {
            MODE_SIX   -> modeSixColumnCount.value
            MODE_EIGHT -> modeEightColumnCount.value
            else       -> defaultColumnCount.value
        }
    }

    fun getSpacing(): Float {
        return when (layoutModeValue) {
            MODE_SIX   -> modeSixSpacing.value
            MODE_EIGHT -> modeEightSpacing.value
            else       -> defaultSpacing.value
        }
    }

    val layoutModeValue: Int
        get() = layoutMode.value

    /**
     * True only for mode 4. A mode of 0 still gets the default columns and spacing but returns
     * false here.
     */
    fun isFourColumn(): Boolean = layoutModeValue == 4
}
