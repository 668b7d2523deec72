/*
 * Bundles a tip's arbitrary payload with the drawable shown alongside it.
 */
package app.ui

data class PipExtraData(
    val data: Any?,
    val drawableData: DrawableData,
)
