/*
 * Pairs a tab view with the TextView that shows its category name.
 */
package app.ui

import android.view.View
import android.widget.TextView

data class CreateCapsuleTabOutput(
    val tabView: View,
    val categoryNameTextView: TextView
)
