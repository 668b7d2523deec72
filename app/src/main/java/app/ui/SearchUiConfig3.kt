/*
 * Holds optional lambdas supplying a label, hint, enabled flag and click handler.
 */
package app.ui

import android.view.View

class SearchUiConfig3 : MarkerInterfaceA {
    var labelProvider: (() -> String?)? = { "" }
    val hintProvider: (() -> String?)? = null
    var enabledProvider: (() -> Boolean?)? = { true }
    var clickListener: ((View) -> Unit)? = null
}
