/*
 * Pairs a close reason with the optional view involved in the close.
 */
package app.ui

import android.view.View

data class FinishOspInfo(val reason: CloseReason, val view: View?)
