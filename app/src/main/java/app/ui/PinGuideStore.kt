/*
 * Moves a legacy "has_shown" flag into the two newer guide flags, then resets it so the copy runs
 * only once.
 */
package app.ui

import com.bytedance.keva.Keva

object PinGuideStore {
    val keva by lazy { Keva.getRepo("pin_guide_keva_repo") }
    
    fun migrateGuideState() {
        if (keva.getBoolean("has_shown", false)) {
            keva.storeBoolean("ug_pin_first_guide_shown", true)
            keva.storeBoolean("manage_menu_guide_shown", true)
            keva.storeBoolean("has_shown", false)
        }
    }
}
