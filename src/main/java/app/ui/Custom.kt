/*
 * Content item that wraps an already built view.
 */
package app.ui

import android.view.View

data class Custom(val view: View) : ContentItem
