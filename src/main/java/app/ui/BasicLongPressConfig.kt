/*
 * Bundles an unmasked view, its alignment mode and the moving panel config.
 */
package app.ui

import android.view.View

data class BasicLongPressConfig(
    val unmaskedView: View,
    val position: AlignmentMode,
    val movingLongPressPanelConfig: MovingLongPressPanelConfig,
)
