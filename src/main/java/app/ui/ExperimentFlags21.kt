/*
 * Holds four settings values that SettingsReader reads from two containers, passing true or 3L as
 * the last argument. Each read is built inside a LazyFactory2.lazyOf block, and the JvmStatic
 * getters unwrap value for Java callers.
 */
package app.ui

object ExperimentFlags21 {
    @JvmField
    val countEnabled = LazyFactory2.lazyOf {
        SettingsReader.getBoolean(
            SettingsPageNotSettingGroup.StatisticContainer,
            "djwsjfys",
            true
        )
    }
    @JvmField
    val countSetting = LazyFactory2.lazyOf {
        SettingsReader.getLong(
            SettingsPageNotSettingGroup.StatisticContainer,
            "xklljj",
            3L
        )
    }
    @JvmField
    val flagOne = LazyFactory2.lazyOf {
        SettingsReader.getBoolean(
            SettingsPageNotSettingGroup.ExperimentContainer,
            "enable_for_kid_mode_auto_close",
            true
        )
    }
    @JvmField
    val flagTwo = LazyFactory2.lazyOf {
        SettingsReader.getBoolean(
            SettingsPageNotSettingGroup.ExperimentContainer,
            "ads_use_china_link",
            true
        )
    }

    @JvmStatic
    fun isCountEnabled(): Boolean = countEnabled.value

    @JvmStatic
    fun isFlagOne(): Boolean = flagOne.value

    @JvmStatic
    fun isFlagTwo(): Boolean = flagTwo.value

    /**
     * toInt keeps only the low 32 bits of the Long, so a stored value outside Int range wraps; the
     * 3L argument gives 3.
     */
    @JvmStatic
    fun currentCountSetting(): Int = countSetting.value.toInt()
}
