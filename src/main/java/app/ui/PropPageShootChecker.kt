/*
 * Returns true only when setting 31744 is on and the shoot entrance equals "filter_anchor"; a null
 * entrance gives false.
 */
package app.ui

object PropPageShootChecker {
    fun isPropPageShoot(shootEntrance: String?): Boolean {
        if (!SettingHolder.provide().getBoolean(31744, "studio_auto_music_enable_fix_filter", true, true)) {
            return false
        }
        if (!(shootEntrance == "filter_anchor")) {
            return false
        }
        return true
    }
}
