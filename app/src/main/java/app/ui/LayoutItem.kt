package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * One item of a layout: the base of the layout settings and switches that a layout engine is
 * handed, or a prebuilt layout of a resource, under its name, for a layout context. As a node of
 * a prebuilt layout it stands for its resource included there: its view is that layout, under
 * the view id that the factory gives it.
 */
open class LayoutItem() : ViewNode() {
    var layoutId: Int = 0
    var layoutName: String? = null
    var layoutContext: Any? = null

    @JvmField
    var viewId: Int = View.NO_ID

    constructor(layoutId: Int, layoutName: String?, layoutContext: LayoutContext?) : this() {
        this.layoutId = layoutId
        this.layoutName = layoutName
        this.layoutContext = layoutContext
    }

    constructor(layoutId: Int, layoutName: String?, layoutContext: LayoutContext2?) : this() {
        this.layoutId = layoutId
        this.layoutName = layoutName
        this.layoutContext = layoutContext
    }

    override fun createView(context: Context, attrs: AttributeSet?): View {
        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
        if (viewId != View.NO_ID) {
            view.id = viewId
        }
        return view
    }
}
