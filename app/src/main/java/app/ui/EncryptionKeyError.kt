/*
 * Carries an optional exception and exposes a constant name through NamedItem.
 */
package app.ui

data class EncryptionKeyError(val exception: Exception? = null): NamedItem {
    override val name: String = "PasswordProviderResult_EncryptionKeyError"
}
