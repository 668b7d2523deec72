/*
 * Trace stage named attach_item_view that carries a view frame.
 */
package app.ui

import android.graphics.Rect

data class AttachItemView(val frame: Rect) : TraceStage() {
    override val stageName: String
        get() = "attach_item_view"
}
