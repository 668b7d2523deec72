/*
 * Bundles a rating, a size, spacing and active/inactive colors; @Stable lets Compose skip
 * recomposition for equal values.
 */
package app.ui

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Stable
data class RatingBarConfig(
    val rating: Float,
    val size: Dp,
    val spacing: Dp,
    val activeColorInt: Color,
    val inactiveColorInt: Color,
)
