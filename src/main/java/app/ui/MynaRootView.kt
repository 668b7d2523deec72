/*
 * Acts as the top-level Android view for a rendered template, owning a column Yoga layout node
 * into which one root MynaView is attached at index 0. It forwards touches to the root node for
 * active styling and runs one-shot listeners around measure, layout and draw. After layout it
 * checks for an unexpected zero size and builds an error event carrying the template url. An
 * optional TextView content view is measured and laid out separately at the top-left.
 */
package app.ui

import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.TextView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.facebook.yoga.m

class MynaRootView(
    val renderContext: MynaContainer,
    val url: String = ""
) : ChildDrawingView(renderContext.context, null, 0) {
    private val hostContext = renderContext.context
    var contentView: TextView? = null
    private var rootRenderNode: MynaView<*>? = null
    /**
     * Column direction with stretch makes the root child fill the width; no measure function is
     * set on this container node.
     */
    private val rootLayoutNode = YogaLayoutUtils.createNode(this, false).apply {
        flexDirection = FlexDirection2.COLUMN
        alignItems = AlignValue2.STRETCH
        setMeasureFunction(null)
    }
    private val measureHeight = 40
    /**
     * Lazy because it needs display metrics; for example density 2.75 gives 110 pixels.
     */
    private val tagWidth by lazy {
        (measureHeight * hostContext.resources.displayMetrics.density).toInt()
    }
    var pendingChild: m? = null
    internal var createLayoutListener: VisibilityListener2? = null
    internal var dispatchDrawListener: AnimationLifecycle? = null

    init {
        id = 2022101921
        layoutNode = rootLayoutNode
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        if (MynaCore.isLogEnabled(renderContext.bizName)) {
            TaskExecutor.execute(DebugBlockScheduler(this))
        }
        if (MynaCore.isInitSafe()) {
            clipChildren = false
        }
    }

    fun setBackgroundColor(color: String) {
        this.contentView?.setBackgroundColor(ColorProtector.parseColor(color))
    }

    /**
     * May be called once per instance; the assertion reports a second call. Any pending child's
     * layout node is dropped first, then the new root's layout node and view both go in at index
     * 0.
     */
    internal fun setRootViewManager(rootNode: MynaView<*>) {
        MynaAssert.assertWithArgs(
            rootRenderNode == null,
            null,
            { "rootRenderNode already set" },
            DefaultErrorContext.get()
        )
        removeRootChild()
        this.rootRenderNode = rootNode
        this.rootLayoutNode.addChildAt(rootNode.layoutNode, 0)
        addView(rootNode.view, 0)
    }

    /**
     * Matches by node data, removes only the first match, and does nothing when pendingChild is
     * null.
     */
    fun removeRootChild() {
        pendingChild?.let { child ->
            for (i in 0 until rootLayoutNode.childCount) {
                if (rootLayoutNode.getChildAt(i).data == child.data) {
                    rootLayoutNode.removeChildAt(i)
                    return
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        dispatchDrawListener?.onStart()
        super.dispatchDraw(canvas)
        dispatchDrawListener?.onEnd()
        // The listener is one-shot and is cleared after the first draw.
        dispatchDrawListener = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val rootNode = rootRenderNode
        if (rootNode != null) {
            val context = rootNode.context
            // A copy is passed to the root node and recycled right after, so the original event
            // still reaches normal dispatch unchanged.
            if (!context.config.disableActiveStyle && context.clickableCount > 0) {
                val clone = MotionEvent.obtain(ev)
                rootNode.onTouchEvent(clone)
                clone.recycle()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        createLayoutListener?.onStart()
        super.onLayout(changed, left, top, right, bottom)
        createLayoutListener?.onEnd(true)
        // Cleared only after layout, so onMeasure may call it several times before this point.
        createLayoutListener = null
        val rootNode = rootRenderNode
        if (rootNode != null && isAttachedToWindow && (right - left == 0 || bottom - top == 0)) {
            val isDisplayNone = rootNode.isDisplayNone
            val context = rootNode.context
            // The check runs only when attached with zero width or height, the root is shown,
            // eventCount is nonzero and both layout params are nonzero.
            if (!isDisplayNone && context.eventCount != 0 && layoutParams.height != 0 && layoutParams.width != 0) {
                val height = rootNode.layoutNode.height
                val width = rootNode.layoutNode.width
                // A side declared as exactly zero is allowed to lay out empty
                if ((height.unit != ValueUnit.POINT && height.unit != ValueUnit.PERCENT || height.value != 0f) &&
                    (width.unit != ValueUnit.POINT && width.unit != ValueUnit.PERCENT || width.value != 0f)
                ) {
                    MynaSdkErrorEvent(
                        ErrorType13.LAYOUT_INVALID,
                        3002,
                        "layout size is zero,l:$left,t:$top,r:$right,b:$bottom,bindCount:${context.eventCount}}"
                    ).setExtra(mapOf("template_url" to url))
                }
            }
        }
        contentView?.let {
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        createLayoutListener?.onStart()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        createLayoutListener?.onEnd(false)
        contentView?.let {
            // The content view gets at most the parent's width and exactly measureHeight pixels of
            // height.
            it.measure(
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)
            )
        }
    }

}
