/*
 * Groups four callback lambdas into one value used as the fragment's action type.
 */
package app.ui

import android.graphics.PointF

data class CutoutPreviewActions(
    val onContrastClicked: (Boolean) -> Unit,
    val onCancelTaskClicked: () -> Unit,
    val onPickerColorChanged: (Long, PointF) -> Unit,
    val onPickerColorReleased: () -> Unit
)
