/*
 * Wraps a text state value as a provider keyed only on that value; since equals checks the exact
 * type, it never matches an AnimTextState holding equal text.
 */
package app.ui

class NoAnimTextState(
    textState: TextStateValue,
) : TextStateProvider {
    override val textState: TextSource = textState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoAnimTextState) return false

        if (!textState.equals(other.textState)) return false

        return true
    }

    override fun hashCode(): Int {
        return textState.hashCode()
    }

    override fun toString(): String {
        return "NoAnim(textState=$textState)"
    }
}
