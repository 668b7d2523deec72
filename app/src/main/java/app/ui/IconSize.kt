/*
 * Wraps a single Size that defaults to 20 by 20 when omitted.
 */
package app.ui

import android.util.Size

data class IconSize(
    val sizeDp: Size = Size(20, 20),
)
