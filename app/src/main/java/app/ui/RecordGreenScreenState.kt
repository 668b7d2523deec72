/*
 * Immutable state pairing an on/off flag with an optional ConsumeOnce wrapper around a View.
 */
package app.ui

import android.view.View

data class RecordGreenScreenState(
    val isGreenScreenOn: Boolean,
    val clickToolbarGreenScreenEvent: ConsumeOnce<View>?
)
