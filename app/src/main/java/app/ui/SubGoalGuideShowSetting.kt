/*
 * Exposes subGoalGuideShow under key "sub-goal-guide-show" with inverted strings: setValue("0")
 * stores true, which reads back "0", and false reads "1".
 */
package app.ui

class SubGoalGuideShowSetting : JsonStringStore {
    override fun getValue(): String = if (!SettingsHolder4.subGoalGuideShow.get()) "1" else "0"

    override fun contains(key: String): Boolean = "sub-goal-guide-show" == key

    override fun setValue(key: String) {
        SettingsHolder4.subGoalGuideShow.set("0" == key)
    }
}
