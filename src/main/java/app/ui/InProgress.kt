/*
 * Holds two CharSequences, text and spannableText, and passes both to LabeledItem2. getTitle
 * returns spannableText, and getPlainTitle returns text.
 */
package app.ui

class InProgress(val text: CharSequence, val spannableText: CharSequence) :
    LabeledItem2(text, spannableText) {

    override fun getTitle() = spannableText

    override fun getPlainTitle() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InProgress) return false
        if (text != other.text) return false
        // Both sequences must match for equality; for CharSequence types other than String, this
        // relies on their own equals.
        if (spannableText != other.spannableText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + spannableText.hashCode()
        return result
    }

    override fun toString(): String {
        return "InProgress(text=$text, spannableText=$spannableText)"
    }

}
