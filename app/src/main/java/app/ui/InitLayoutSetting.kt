/*
 * Wraps a nullable Context as a LayoutItem subtype, so that equality compares the held Context.
 */
package app.ui

import android.content.Context

public data class InitLayoutSetting(val context: Context?) : LayoutItem()
