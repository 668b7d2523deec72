/*
 * Wraps a nullable CharSequence as an AsrDisplayState, with equality and hashing based only on
 * that text.
 */
package app.ui

data class AsrText(val text: CharSequence?) : AsrDisplayState() {
    override fun toString(): String {
        return "AsrText(text=$text)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsrText) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        // A null text hashes to 0, which stays consistent with equals treating two null texts as
        // equal.
        return text?.hashCode() ?: 0
    }

}
