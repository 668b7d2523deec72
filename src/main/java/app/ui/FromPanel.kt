/*
 * IndexedPayload2 that pairs a position with an IconHolder7 and overrides both inherited
 * properties.
 */
package app.ui

data class FromPanel(override val position: Int, override val effect: IconHolder7) :
    IndexedPayload2(position, effect)
