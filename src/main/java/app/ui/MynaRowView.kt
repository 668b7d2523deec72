/*
 * Implements the "row" container, which either owns a BaseView or is flattened so its children
 * draw straight into its parent group's view. A ChildDrawingOrderController is created lazily to
 * draw flattened children and track custom drawing order. Child add and remove hooks invalidate
 * that controller's cached order. Layout, drawing and unbinding each take a separate path when the
 * row is flattened.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.tiktok.myna.render.render.MynaElement

internal open class MynaRowView(context: TemplateSession) : FlattenGroup(context),
    MynaDrawChildProvider {
    private var drawChild: ChildDrawingOrderController? = null

    init {
        this.viewType = "row"
    }

    override fun updateElements(element: MynaElement) {
        // Reading mynaDrawChild forces the controller to exist for flattened rows.
        super.updateElements(element)
        if (this.isFlattened) {
            mynaDrawChild
        }
    }

    override fun createLayoutNode(): FreeableYogaNode {
        return YogaLayoutUtils.createNode(this, false)
    }

    override fun layoutSelf(left: Int, top: Int, right: Int, bottom: Int) {
        // A flattened row has no view of its own to position, so only the layout change is
        // recorded.
        if (this.isFlattened) {
            layoutChanged(left, top, right, bottom)
        } else {
            super.layoutSelf(left, top, right, bottom)
        }
    }

    override fun onAttrsChanged(attrs: Map<*, *>?) {

    }

    override fun setPaddingValues(values: List<*>) {
        applyValues(this, parseValues(values))
    }

    /**
     * Border width is applied to all edges only when borderStyle.mode is 1, otherwise 0, and then
     * the parsed values are applied.
     */
    override fun setMarginValues(values: List<*>, borderStyle: BorderStyle3) {
        val width = if (borderStyle.mode == 1) borderStyle.width else 0f
        layoutNode.setBorder(BorderEdge.ALL, width)
        applyValues(this, parseValues(values))
    }

    override fun createView(context: Context): View? {
        return createElementView(context)
    }

    /**
     * Creates the controller on first access and installs it as a draw proxy only when the row is
     * not flattened; that path casts the row's view to ChildDrawingView.
     */
    override val mynaDrawChild: MynaDrawDelegate
        get() {
            var child = drawChild
            if (child == null) {
                child = ChildDrawingOrderController(this)
                if (!this.isFlattened) {
                    (this.view as ChildDrawingView).setDrawChildProxy(child)
                }
                drawChild = child
            }
            return child
        }

    /**
     * A flattened child needs the controller to draw, so it is created here; for a normal child an
     * existing cached order is only cleared.
     */
    override fun onChildAdded(child: MynaView<*>) {
        if (child.isFlattened) {
            (mynaDrawChild as ChildDrawingOrderController).cachedOrder = null
        } else {
            drawChild?.let {
                it.cachedOrder = null
            }
        }
    }

    override fun onChildRemoved(child: MynaView<*>) {
        drawChild?.let {
            it.childOrder.remove(child)
            it.cachedOrder = null
            // Custom drawing order stays enabled on the row's own view only while childOrder still
            // has entries.
            if (!child.isFlattened && !it.viewGroup.isFlattened) {
                val group = it.viewGroup.view as ChildDrawingView
                group.setChildrenDrawingOrderEnabled(it.childOrder.isNotEmpty())
            }
        }
    }

    /**
     * Shares this row's layout node with the view and copies three layout and click flags from
     * config.
     */
    override fun bindElementView(vb: BaseView) {
        vb.layoutNode = layoutNode
        val config = context.config
        vb.layoutTwiceOpt = config.enableLayoutTwiceOpt
        vb.layoutDirtyOpt = config.enableLayoutDirtyOpt
        vb.configOverflowClick = config.enableOverflowClickFlag
    }

    open fun createElementView(context: Context): BaseView {
        return BaseView(context)
    }

    override fun getScrollX(): Int {
        return 0
    }

    override fun getScrollY(): Int {
        return 0
    }

    /**
     * Returns true only when the controller drew the children, using the parent group's view when
     * the row is flattened and its own view otherwise.
     */
    override fun drawChildren(canvas: Canvas): Boolean {
        if (this.flattenedCount > 0 || this.isFlattened) {
            val childDrawingDelegate = drawChild
            val isVisible = visibility == "visible"
            val drawFromParent: Boolean
            val curView = if (this.isFlattened) {
                drawFromParent = true
                parentGroup?.view
            } else {
                drawFromParent = false
                view
            }
            if (childDrawingDelegate != null && curView != null) {
                runOnCanvas(this, canvas) {
                    childDrawingDelegate.draw(curView, canvas, drawFromParent)
                }
                return true
            } else {
                if (drawChild == null) {
                    MynaAssert.reportFailure(
                        null,
                        { "Container=${this::class.java.simpleName} use different drawChild" },
                        DefaultErrorContext.get()
                    )
                }
                if (curView == null) {
                    MynaAssert.reportFailure(
                        null,
                        { "Container=${this::class.java.simpleName} currentView is null" },
                        DefaultErrorContext.get()
                    )
                    return false
                } else {
                    return false
                }
            }
        }
        return false
    }

    override fun unbind() {
        // Flattened children are unbound explicitly before the row's own unbind.
        if (this.flattenedCount > 0) {
            for (i in 0..<this.getChildCount2()) {
                val child: MynaView<*>? = this.getChild(i)
                if (child != null && child.isFlattened) {
                    child.unbind()
                }
            }
        }
        super.unbind()
    }

    /**
     * Always reports a packed size of 0 by 0, whatever the width and height inputs.
     */
    override fun measure(widthUnit: Float, widthMode: LayoutValueType, heightUnit: Float, heightMode: LayoutValueType): Long {
        return FloatPacker.pack(0, 0)
    }
}
