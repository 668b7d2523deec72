/*
 * Settings-backed switch that is on only when the stored integer equals 1.
 */
package app.ui

@SettingsKey("tako_enable_input_skill_mode")
object InputSkillModeConfig {
    /**
     * Read once on first access and cached, so later settings changes go unseen.
     */
    private val flag: Int by lazy { SettingsManager.getIntValue(InputSkillModeConfig::class.java) }

    @JvmStatic
    val isEnabled: Boolean
        get() = flag == 1
}
