/*
 * Holds an optional app name and icon; both default to null.
 */
package app.ui

import android.graphics.drawable.Drawable

data class DefaultBrowserInfo(
    val appName: String? = null,
    val appIcon: Drawable? = null
)
