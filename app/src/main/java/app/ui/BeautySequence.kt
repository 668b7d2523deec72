/*
 * Pairs an effect identifier with an integer type code as one value.
 */
package app.ui

data class BeautySequence(
    val effectId: String,
    val type: Int
)
