/*
 * Pairs a click callback with a no-argument effect-flip callback, typed as MarkerInterface6.
 */
package app.ui

import android.view.View

data class DynamicCameraBtnAction(
        val onClick: (View) -> Unit,
        val onEffectFlip: () -> Unit
) : MarkerInterface6
