/*
 * Bundles six record-button callbacks into one value; onLongClick returns a Boolean and
 * onBtnHorizontalSwipe also gets a Float.
 */
package app.ui

import android.view.View

data class RecordBtnAction(
    val onClick: (View) -> Unit,
    val onLongClick: (View) -> Boolean,
    val onDeleteRecord: (View) -> Unit,
    val onBtnHorizontalSwipe: (View, Float) -> Unit,
    val onLockRecording: (View) -> Unit,
    val sendRecordingImmediately: (View) -> Unit,
) : MarkerInterface6
