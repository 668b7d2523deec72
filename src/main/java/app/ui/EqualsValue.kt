/*
 * A ConversationIdFilter that holds one string value and always reports isEnabled as true.
 */
package app.ui

data class EqualsValue(val value: String) : ConversationIdFilter() {
    override val isEnabled: Boolean = true

    override fun toString(): String = "Equals(value=$value)"
}
