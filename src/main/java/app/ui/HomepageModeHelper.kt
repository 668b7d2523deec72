/*
 * Loads an integer mode lazily from HomepageModeSource and turns it into yes/no answers for
 * homepage behaviour.
 */
package app.ui

object HomepageModeHelper {
    val modeSetting by lazy(HomepageModeSource())

    val mode: Int
        get() = (modeSetting as Number).toInt()

    val isActiveMode: Boolean
        get() {
            val mode = mode
            return mode in 1..5
        }

    val isSpecialMode: Boolean
        get() = mode == 5 || mode == 3

    fun isHomepageHot(tabId: String?): Boolean {
        // Needs both the exact tab id and mode 2, 3, 4 or 5, so mode 1 counts as active but never
        // qualifies here.
        return tabId == "homepage_hot" && (mode == 4 || mode == 5 || mode == 2 || mode == 3)
    }
}
