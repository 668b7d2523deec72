/*
 * Fragment state; the nullable LiveValue fields carry one-off show, hide and selection events.
 */
package app.ui

import android.view.View

data class CameraLayoutToolbarStates(
    val maxGridCount: Int,
    val showPanel: LiveValue<Pair<View, Boolean>>?,
    val hidePanel: LiveValue<Unit>?,
    val updateSelectionForUI: LiveValue<LayoutMode9>?,
    val allowSelecting: Boolean
)
