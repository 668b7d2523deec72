/*
 * Holds a text with its color and an optional private block, compared by value.
 */
package app.ui

data class HighLightText constructor(
        @JvmField val text: String,
        @JvmField val textColor: Int,
        private val block: (() -> Any?)? = null,
)
