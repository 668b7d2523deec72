/*
 * Same shape as FromPanel, and data-class equality compares both position and effect.
 */
package app.ui

data class Recover(override val position: Int, override val effect: IconHolder7) :
    IndexedPayload2(position, effect)
