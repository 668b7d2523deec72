/*
 * Pairs a display title with an action that receives a context and a container layout.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout

data class DebugAction(
    val title: String = "clear picture cache",
    val action: (Context, FrameLayout) -> Unit
)
