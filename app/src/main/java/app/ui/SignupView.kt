/*
 * Wraps one View, and equality and hashCode come from that View.
 */
package app.ui

import android.view.View

data class SignupView(val view: View)
