/*
 * Holds one button click callback taking a View, typed as MarkerInterface6.
 */
package app.ui

import android.view.View

data class SendButtonAction(
        val onClickButton: (View) -> Unit
) : MarkerInterface6
