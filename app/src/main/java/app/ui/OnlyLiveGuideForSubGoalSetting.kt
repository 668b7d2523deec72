/*
 * Adapts the onlyLiveGuideForSubGoal setting under key "sub-only-live-guide-for-sub-goal", storing
 * and returning the string exactly as given.
 */
package app.ui

class OnlyLiveGuideForSubGoalSetting : JsonStringStore {
    override fun getValue(): String = SettingsHolder4.onlyLiveGuideForSubGoal.get()

    override fun contains(key: String): Boolean = "sub-only-live-guide-for-sub-goal" == key

    override fun setValue(key: String) {
        SettingsHolder4.onlyLiveGuideForSubGoal.set(key)
    }
}
