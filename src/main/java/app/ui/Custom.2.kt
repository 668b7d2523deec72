/*
 * Wraps a View as a ViewKey15; equality follows the wrapped view.
 */
package app.ui

import android.view.View

data class Custom(val view: View): ViewKey15
