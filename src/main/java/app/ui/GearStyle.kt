/*
 * Immutable value holding the size, radius, offsets, shape, brush and alpha that GearStyleSpec
 * declares, with data-class equality and copy.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

data class GearStyle(
    override val width: Float,
    override val height: Float,
    override val radius: Float,
    override val background: Brush,
    override val offsetX: Float,
    override val offsetY: Float,
    override val shape: Shape,
    override val alpha: Float,
) : GearStyleSpec
