/*
 * Carries an optional exception and exposes its own constant name through NamedItem.
 */
package app.ui

data class EncryptionKeyLost(val exception: Exception? = null): NamedItem {
    override val name: String = "PasswordProviderResult_EncryptionKeyLost"
}
