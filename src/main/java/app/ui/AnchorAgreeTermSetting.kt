/*
 * Exposes anchorAgreeTerm under key "sub-anchor-agree-term" without inversion: setValue("1")
 * stores true, any other string stores false.
 */
package app.ui

class AnchorAgreeTermSetting : JsonStringStore {
    override val value: String
        get() = if (SettingsHolder4.anchorAgreeTerm.get().isTrue()) "1" else "0"

    override fun contains(key: String): Boolean = "sub-anchor-agree-term" == key

    override fun setValue(key: String) {
        SettingsHolder4.anchorAgreeTerm.set("1" == key)
    }
}
