/*
 * Wraps a text state value as a provider whose equality and hash rest only on that value; equals
 * checks the exact type, so a NoAnimTextState with equal text never matches.
 */
package app.ui

class AnimTextState(
    textState: TextStateValue,
) : TextStateProvider {
    override val textState: TextSource = textState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimTextState) return false

        if (!textState.equals(other.textState)) return false

        return true
    }

    override fun hashCode(): Int {
        return textState.hashCode()
    }

    override fun toString(): String {
        return "Anim(textState=$textState)"
    }
}
