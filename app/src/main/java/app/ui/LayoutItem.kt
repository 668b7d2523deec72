package app.ui

/**
 * One item of a layout: the base of the layout settings and switches that a layout engine is
 * handed, or a prebuilt layout of a resource, under its name, for a layout context.
 */
open class LayoutItem() {
    var layoutId: Int = 0
    var layoutName: String? = null
    var layoutContext: LayoutContext? = null

    constructor(layoutId: Int, layoutName: String?, layoutContext: LayoutContext?) : this() {
        this.layoutId = layoutId
        this.layoutName = layoutName
        this.layoutContext = layoutContext
    }
}
