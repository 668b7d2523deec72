/*
 * Pairs optional button text with an optional click handler taking a View.
 */
package app.ui

import android.view.View

data class CTAButtonConfig(
    val text: String? = null,
    val onClick: ((View) -> Unit)? = null
)
