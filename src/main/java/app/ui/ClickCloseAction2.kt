/*
 * Close-click event whose equality and hash depend only on the fixed value string, so any two
 * instances compare equal.
 */
package app.ui

class ClickCloseAction2 : TakoClickEventBase() {
    override val value: String = "click_close"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickCloseAction2) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "ClickClose(value=$value)"
}
