/*
 * Immutable enhance state record in which only on and rawId must be supplied.
 */
package app.ui

import android.graphics.drawable.Drawable

data class AutoEnhanceStatus(val drawable: Drawable? = null, val on: Boolean, val showToast: Boolean = false, val rawId: Int)
