/*
 * Link-check status carrying an error text, printed as Invalid(error=...).
 */
package app.ui

data class InvalidLinkState(val error: String) : LinkCheckStatus() {
    override fun toString() = "Invalid(error=$error)"
}
