package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object HomepageSearchScene {
    @JvmField
    val homepageSearchFlags: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xA1C))

    /**
     * @param scene scene name, may be null.
     * @return true if the scene is a homepage or general search and the lowest bit of the setting is set.
     */
    @JvmStatic
    fun isHomepageOrSearchScene(scene: String?): Boolean {
        return (scene == "others_homepage" || scene == "personal_homepage" || scene == "general_search") &&
            ((homepageSearchFlags.value as Number).toInt() and 1) == 1
    }
}
