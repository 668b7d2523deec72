/*
 * JsbEvent that carries a content View to its listeners.
 */
package app.ui

import android.view.View

data class ComponentShowStatusExamine(
        val content: View
) : JsbEvent()
