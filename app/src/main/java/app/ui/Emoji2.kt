/*
 * Wraps one emoji as a ChatAssemMarkerE, and toString prints it under the label Emoji.
 */
package app.ui

data class Emoji2(val emoji: CharSequence) :ChatAssemMarkerE {
    override fun toString(): String = "Emoji(emoji=$emoji)"
}
