package app.ui

import com.bytedance.keva.Keva

/**
 * The live subscription's local settings, kept in one Keva repository under the keys that the web
 * pages read and write them by: the boards tab last chosen (1 general, 2 multi-guest), whether the
 * feature is enabled, the guides shown and their counts, and the order time stamps.
 */
object SettingsHolder4 {
    @JvmField
    val boardSetting = Setting("sub-board-setting", 0)

    @JvmField
    val enabledSetting = Setting("sub-enabled", false)

    @JvmField
    val manageOverviewNeworderTs = Setting("sub-manage-overview-neworder-ts", "")

    @JvmField
    val onlyLiveGuideForSubGoal = Setting("sub-only-live-guide-for-sub-goal", "")

    @JvmField
    val spaceGuideShowTimes = Setting("sub-space-guide-show-times", 0)

    @JvmField
    val subGoalGuideShow = Setting("sub-goal-guide-show", false)

    /** One stored setting: its key and the value that it answers before it is first set. */
    class Setting<T : Any>(private val key: String, private val default: T) {
        private val repo: Keva
            get() = Keva.getRepo("live_subscription_setting")

        @Suppress("UNCHECKED_CAST")
        fun get(): T = when (default) {
            is Boolean -> repo.getBoolean(key, default) as T
            is Int -> repo.getInt(key, default) as T
            else -> repo.getString(key, default as String) as T
        }

        fun set(value: T) {
            when (value) {
                is Boolean -> repo.storeBoolean(key, value)
                is Int -> repo.storeInt(key, value)
                else -> repo.storeString(key, value as String)
            }
        }

        fun getValue(): T = get()

        fun setValue(value: T) = set(value)
    }
}
