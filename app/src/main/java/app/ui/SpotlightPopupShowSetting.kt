/*
 * Exposes the spotlightPopupShow flag under key "sub-spotlight-popup-show" as an inverted string.
 */
package app.ui

class SpotlightPopupShowSetting : JsonStringStore {
    /**
     * Any stored value other than true reads "1"; setValue("0") stores true, and any other string
     * stores false.
     */
    override fun getValue(): String =
        if (SettingsHolder9.spotlightPopupShow.get() != true) "1" else "0"

    override fun contains(key: String): Boolean = "sub-spotlight-popup-show" == key

    override fun setValue(key: String) {
        SettingsHolder9.spotlightPopupShow.set("0" == key)
    }
}
