/*
 * Exposes the multiTierReddot flag under key "sub-multi-tier-reddot" as an inverted "0"/"1"
 * string.
 */
package app.ui

class MultiTierReddotSetting : JsonStringStore {
    /**
     * Any stored value other than true reads as "1"; setValue("0") stores true, which then reads
     * back as "0".
     */
    override fun getValue(): String =
        if (SettingsHolder9.multiTierReddot.get() != true) "1" else "0"

    override fun contains(key: String): Boolean = "sub-multi-tier-reddot" == key

    override fun setValue(key: String) {
        SettingsHolder9.multiTierReddot.set("0" == key)
    }
}
