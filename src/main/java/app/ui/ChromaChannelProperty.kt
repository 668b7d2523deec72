/*
 * Chroma settings whose color, intensity and shadow default to shared DefaultValues5 holders.
 */
package app.ui

data class ChromaChannelProperty(
    val color: DefaultLongValue = DefaultValues5.defaultLong,
    val intensity: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val shadow: DefaultFloatHolder = DefaultValues5.defaultFloat
)
