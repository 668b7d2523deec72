/*
 * Draws a prebuilt android.text.Layout inside the view's padding, with the height capped at
 * maxHeight, and handles taps on clickable spans and vertical scrolling when the text is taller
 * than the view. The layout comes from setTextLayout or from a TextLayoutBuilder made from XML
 * attributes. onMeasure rebuilds that layout when the width spec changes, off the main thread
 * unless a build is already pending, and a generation counter plus an attach flag decide whether a
 * finished build is applied. enableFlingScroll picks one of two touch paths: a GestureDetector
 * driving an OverScroller with fling and spring-back, or direct drag tracking in handleDragScroll.
 * In both paths handleSpanTouch presses a span on down and clicks it on up, and downState keeps
 * the pressed span until releaseDownState unpresses it.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.OverScroller
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService

open class BalancedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    /**
     * The Layout that is drawn, measured and hit-tested. While it is null, nothing is drawn and
     * onMeasure keeps the size from super.onMeasure.
     */
    var layout: Layout? = null

    /**
     * True from the start of a background build in onMeasure until the next onLayout; while it is
     * set, a further width change builds synchronously instead of queueing another task.
     */
    private var textLayoutPending = false

    /**
     * True after detaching from the window; a background build result that is posted back while
     * this is set is dropped.
     */
    private var textLayoutDetached = false

    /**
     * Incremented by every rebuild request and by setTextLayout. A background result is applied
     * only if the generation it captured still matches this value.
     */
    private var textLayoutGeneration = 0

    /**
     * Drag tracking for handleDragScroll: created on down and cleared on up, on cancel, at the end
     * of a fling-mode gesture and in setTextLayout.
     */
    private var dragState: DragState2? = null

    /**
     * Span pressed by the last down in handleSpanTouch; it stays pressed until releaseDownState
     * runs.
     */
    private var downState: DownState? = null

    /**
     * Cap on the measured height in pixels, padding included; Integer.MAX_VALUE leaves it
     * uncapped. handleDragScroll compares the bare layout height against it, without padding.
     */
    var maxHeight = Integer.MAX_VALUE

    /**
     * Holds the OverScroller read through scroller. It is used only on code paths that check
     * enableFlingScroll or that the fling-mode gesture detector runs.
     */
    private val lazier2: Lazier2 = LazyFactory2.create { OverScroller(context) }

    /**
     * Holds the GestureDetector that onTouchEvent feeds in fling mode. Its listener sends down and
     * tap-up to handleSpanTouch, and sends scroll and fling to overScrollBy and the scroller.
     */
    private val lazier: Lazier2 = LazyFactory2.create {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                // A new touch stops a running fling so the text stays under the finger.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                // The span result is ignored and true is always returned, so the detector claims
                // the down event and the view keeps receiving the rest of the gesture.
                handleSpanTouch(e)
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return handleSpanTouch(e)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceY is positive when the finger moves up, so it is added to scrollY. The x
                // position and x range are passed as 0, and the max overscroll is 0, so
                // overScrollBy clamps only vertically to 0..scrollRange. Example: scrollY 100 and
                // distanceY 30 give 130.
                overScrollBy(0, distanceY.toInt(), 0, scrollY, 0, scrollRange, 0, 0, true)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Velocity is negated because an upward swipe has negative velocityY and must
                // increase scrollY. The x bounds are 0..0 and y is bounded to 0..scrollRange. The
                // invalidate starts the computeScroll frame loop.
                scroller.fling(scrollX, scrollY, 0, -velocityY.toInt(), 0, 0, 0, scrollRange)
                postInvalidateOnAnimation()
                return true
            }
        })
    }

    /**
     * Built from XML android:text and rebuilt by onMeasure on width changes. It is null when no
     * text attribute was given or after setTextLayout, and the layout then changes only through
     * setTextLayout.
     */
    private var textLayoutBuilder: TextLayoutBuilder? = null

    /**
     * Selects the touch path in onTouchEvent, and also switches how onMeasure caps height, how
     * scroll extent and offset are reported, and whether computeScroll runs the scroller.
     */
    var enableFlingScroll = false

    val scroller: OverScroller
        get() = this.lazier2.getValue() as OverScroller

    private val gestureDetector: GestureDetector
        get() {
            return this.lazier.getValue() as GestureDetector
        }

    init {
        // The TypedArray is recycled at the end of init, so every attribute has to be read before
        // that line.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable.TuxTextLayoutView, 0, 0)
        val string = ViewUtils5.getString(obtainStyledAttributes, styleable.TuxTextLayoutView_android_text)
        // Font, text color and the cache and warn flags are read only when a text attribute is
        // present; maxHeight and flingScroll are read either way.
        if (string != null) {
            val textLayoutBuilder = TextLayoutBuilder()
            textLayoutBuilder.setText(string)
            val findAttrValue = ThemeAttrResolver2.resolve(R.attr.dl, context)
            // The theme flag is false only when the attribute resolves to exactly 0; a null result
            // counts as true.
            textLayoutBuilder.setThemeFlag(findAttrValue == null || findAttrValue != 0)
            if (obtainStyledAttributes.hasValue(styleable.TuxTextLayoutView_tux_font)) {
                textLayoutBuilder.setFont(obtainStyledAttributes.getInt(styleable.TuxTextLayoutView_tux_font, -1))
            }
            if (obtainStyledAttributes.hasValue(styleable.TuxTextLayoutView_android_textColor)) {
                textLayoutBuilder.setTextColor(obtainStyledAttributes.getColor(styleable.TuxTextLayoutView_android_textColor, -16777216))
            }
            // When these attributes are absent, shouldCache defaults to true and warnText to
            // false.
            textLayoutBuilder.shouldCache = obtainStyledAttributes.getBoolean(styleable.TuxTextLayoutView_tux_textLayoutShouldCache, true)
            textLayoutBuilder.warnText = obtainStyledAttributes.getBoolean(styleable.TuxTextLayoutView_tux_textLayoutWarnText, false)
            this.textLayoutBuilder = textLayoutBuilder
        }
        if (obtainStyledAttributes.hasValue(styleable.TuxTextLayoutView_android_maxHeight)) {
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(styleable.TuxTextLayoutView_android_maxHeight, Integer.MAX_VALUE)
        }
        if (obtainStyledAttributes.hasValue(styleable.TuxTextLayoutView_tux_flingScroll)) {
            this.enableFlingScroll = obtainStyledAttributes.getBoolean(styleable.TuxTextLayoutView_tux_flingScroll, false)
        }
        obtainStyledAttributes.recycle()
        setFocusable(true)
    }

    // Presses, releases and clicks the clickable span under a down or up event.
    fun handleSpanTouch(event: MotionEvent?): Boolean {
        // Without a layout no span can be hit.
        val layout = this.layout ?: return false
        val charSequence = layout.text
        // Text that is not Spanned has no spans, so the event goes to drag scrolling instead.
        if (charSequence !is Spanned) {
            return handleDragScroll(event)
        }
        if (event != null) {
            val action = event.action
            // Only down and up are examined; move, cancel and other actions fall through and
            // return false.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                val eventX = event.x.toInt()
                var eventY = event.y.toInt()
                val x: Int
                // The touch point is made relative to the padded text area before the scroll
                // offset is added.
                if (this.enableFlingScroll) {
                    x = eventX - paddingLeft + scrollX
                    eventY -= paddingTop
                } else {
                    x = eventX - paddingLeft + scrollX
                    eventY -= paddingTop
                }
                // The scroll offset is added because the layout is drawn shifted by the scroll
                // while event coordinates are not. Example: paddingTop 10, scrollY 200 and a touch
                // at y 50 give layout y 240.
                val y = eventY + scrollY
                // getLineForVertical clamps y to the first or last line, so the bounds test below
                // is what rejects touches above or below the text and beside a short line.
                val lineForVertical = layout.getLineForVertical(y)
                val xf = x.toFloat()
                val offset = ViewUtils5.getOffsetForHorizontal(layout, lineForVertical, xf)
                if (y >= 0 && y <= layout.height && !(xf < layout.getLineLeft(lineForVertical)) &&
                    !(xf > layout.getLineRight(lineForVertical))
                ) {
                    // Only the first of several spans at this offset is used.
                    val spans = charSequence.getSpans(offset, offset, ClickableSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        val clickableSpan = spans[0]
                        var isClick = false
                        // Only PressableSpan3 spans are pressed and released, and only they cause
                        // a redraw; any other ClickableSpan is just clicked on up.
                        if (clickableSpan is PressableSpan3) {
                            if (action == MotionEvent.ACTION_UP) {
                                clickableSpan.release()
                            } else if (action == MotionEvent.ACTION_DOWN) {
                                clickableSpan.press()
                                this.downState = DownState(clickableSpan, charSequence, offset)
                            }
                            isClick = true
                        }
                        // On up over a span other than the one stored at down, the stored span is
                        // released here; when it is the same span, release was already called just
                        // above.
                        if (action == MotionEvent.ACTION_UP && clickableSpan != this.downState?.touch) {
                            releaseDownState()
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            clickableSpan.onClick(this)
                        }
                        if (isClick) {
                            invalidate()
                        }
                        // In both touch modes, a true result on up keeps super.onTouchEvent from
                        // running, so the view's own click listener does not fire for a span tap.
                        return true
                    }
                }
                // A miss clears any selection in Spannable text.
                if (charSequence is Spannable) {
                    Selection.removeSelection(charSequence)
                }
            }
        }
        return false
    }

    // Scrolls the text by dragging when the layout is taller than the max height.
    fun handleDragScroll(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        val layout = this.layout ?: return false
        // Nothing is scrolled while the bare layout height fits within maxHeight, and every event
        // then returns false. Example: layout 500 and maxHeight 600 give false.
        if (layout.height <= maxHeight) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Records the down point and the current scroll, and returning true claims the
                // gesture.
                this.dragState = DragState2(event.x, event.y, scrollX, scrollY)
                return true
            }
            MotionEvent.ACTION_UP -> {
                val state = this.dragState
                this.dragState = null
                // A release after a real drag consumes the up and unpresses any span, so
                // onTouchEvent does not go on to click a span.
                if (state != null && state.moved) {
                    releaseDownState()
                    invalidate()
                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val state = this.dragState
                if (state != null) {
                    if (!state.dragging) {
                        // Dragging starts once the finger travels a quarter of the system touch
                        // slop on either axis; for example, a scaled slop of 16 px gives 4 px.
                        val slop = (ViewConfiguration.get(context).scaledTouchSlop / 4).toFloat()
                        if (Math.abs(event.x - state.lastX) >= slop || Math.abs(event.y - state.lastY) >= slop) {
                            state.dragging = true
                        }
                    }
                    if (state.dragging) {
                        state.moved = true
                        // Deltas are measured from the last move, and the current point then
                        // becomes the reference. A finger moving up gives a positive dy and so a
                        // larger scrollY.
                        val dx = state.lastX - event.x
                        val dy = state.lastY - event.y
                        state.lastX = event.x
                        state.lastY = event.y
                        var newX = scrollX + dx.toInt()
                        var newY = scrollY + dy.toInt()
                        val verticalPadding = paddingTop + paddingBottom
                        val horizontalPadding = paddingLeft + paddingRight
                        // maxY is how far the layout overhangs the padded visible area; for
                        // example, layout 1000, view 400 and padding 40 give 640. A shorter layout
                        // gives a negative maxY, and the clamp to 0 that follows wins.
                        val maxY = layout.height - (height - verticalPadding)
                        if (newY > maxY) {
                            newY = maxY
                        }
                        if (newY < 0) {
                            newY = 0
                        }
                        // Horizontal scrolling is clamped the same way, against the layout width
                        // and the horizontal padding.
                        val maxX = layout.width - (width - horizontalPadding)
                        if (newX > maxX) {
                            newX = maxX
                        }
                        if (newX < 0) {
                            newX = 0
                        }
                        val oldScrollX = scrollX
                        val oldScrollY = scrollY
                        // Let the parent intercept once the text is scrolled to an edge.
                        if (newY == 0 && dy < 0.0f || newY == maxY && dy > 0.0f) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        scrollTo(newX, newY)
                        // A scroll that actually moved the view cancels any pending long press, so
                        // a drag does not also fire a long click.
                        if (oldScrollX != scrollX || oldScrollY != scrollY) {
                            cancelLongPress()
                        }
                        return true
                    }
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Unpresses the span recorded on down, forgets it and redraws; does nothing when no span is
     * stored. Callers are drag release, a mismatched up, gesture end, cancel and long click.
     */
    fun releaseDownState() {
        val state = this.downState ?: return
        state.touch.release()
        this.downState = null
        invalidate()
    }

    /**
     * In fling mode, each frame moves the view to the scroller position through overScrollBy,
     * which clamps to 0..scrollRange and can trigger spring-back in onOverScrolled. It then posts
     * another frame until the scroller finishes. In the other mode the View default runs.
     */
    final override fun computeScroll() {
        if (this.enableFlingScroll) {
            val scroller = this.scroller
            if (scroller.computeScrollOffset()) {
                val scrollX = getScrollX()
                val scrollY = getScrollY()
                val currX = scroller.currX
                val currY = scroller.currY
                if (scrollX != currX || scrollY != currY) {
                    overScrollBy(currX - scrollX, currY - scrollY, scrollX, scrollY, 0, scrollRange, 0, 0, false)
                    onScrollChanged(getScrollX(), getScrollY(), scrollX, scrollY)
                }
                if (!scroller.isFinished) {
                    postInvalidateOnAnimation()
                }
            }
            return
        }
        super.computeScroll()
    }

    /**
     * In fling mode the extent is the smaller of the padded visible height and the layout height,
     * and it falls back to the visible height without a layout. Example: visible 460 and layout
     * 300 give 300.
     */
    public final override fun computeVerticalScrollExtent(): Int {
        if (this.enableFlingScroll) {
            val visibleHeight = height - (paddingTop + paddingBottom)
            val contentHeight = this.layout?.height ?: visibleHeight
            if (visibleHeight > contentHeight) {
                return contentHeight
            }
            return visibleHeight
        }
        return super.computeVerticalScrollExtent()
    }

    public final override fun computeVerticalScrollOffset(): Int {
        if (this.enableFlingScroll) {
            return scrollY
        }
        return super.computeVerticalScrollOffset()
    }

    /**
     * The range is the layout height in both modes, so scrollbars are measured against the full
     * text.
     */
    public final override fun computeVerticalScrollRange(): Int {
        val layout = this.layout
        if (layout != null) {
            return layout.height
        }
        return super.computeVerticalScrollRange()
    }

    /**
     * Full bottom fade while text lies below the visible area, and none once scrolled to the end
     * or when the text fits. Example: layout 1000 and visible 360 fade until scrollY reaches 640.
     */
    public override fun getBottomFadingEdgeStrength(): Float {
        val layout = this.layout ?: return 0.0f
        val maxScroll = layout.height - (height - paddingTop - paddingBottom)
        return if (scrollY < maxScroll) 1.0f else 0.0f
    }

    /**
     * Vertical scroll limit: layout height minus the visible extent, never below 0, with the
     * visible height floored at 0. Example: view 500, padding 20+20 and layout 1000 give 1000 -
     * 460 = 540; a 300 layout gives 0.
     */
    val scrollRange: Int
        get() {
            val layout = this.layout ?: return 0
            var visibleHeight = height - (paddingTop + paddingBottom)
            if (visibleHeight < 0) {
                visibleHeight = 0
            }
            val contentHeight = layout.height
            val extent = if (visibleHeight > contentHeight) contentHeight else visibleHeight
            val range = layout.height - extent
            return if (range >= 0) range else 0
        }

    fun getTextLayout(): Layout? {
        return this.layout
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.textLayoutDetached = false
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.textLayoutDetached = true
    }

    /**
     * The layout is drawn at the padding origin. The framework has already applied the scroll
     * offset to the canvas, and save/restore undoes the padding translation.
     */
    public final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        val layout = this.layout
        if (layout != null) {
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            layout.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Gives accessibility the layout's text, or an empty string without a layout, along with this
     * view's class name.
     */
    final override fun onInitializeAccessibilityNodeInfo(accessibilityNodeInfo: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo)
        if (accessibilityNodeInfo != null) {
            accessibilityNodeInfo.setClassName(javaClass.name)
            accessibilityNodeInfo.setText(this.layout?.text ?: "")
        }
    }

    /**
     * Clearing the pending flag here means the next width change after a layout pass builds in the
     * background again.
     */
    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.textLayoutPending = false
    }

    /**
     * The width spec drives building, and the measured size comes from the current layout. While a
     * first background build is still running and the layout is null, the size from
     * super.onMeasure stands.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textLayoutBuilder: TextLayoutBuilder? = this.textLayoutBuilder
        if (textLayoutBuilder != null) {
            val mode = View.MeasureSpec.getMode(widthMeasureSpec)
            val size = View.MeasureSpec.getSize(widthMeasureSpec)
            val textLayoutSpec = textLayoutBuilder.spec
            // A rebuild happens only when the width size or mode differs from what the builder's
            // spec holds, so repeated measures at the same width reuse the current layout.
            if (textLayoutSpec.size != size || textLayoutSpec.mode != mode) {
                textLayoutSpec.size = size
                textLayoutSpec.mode = mode
                // A second width change before layout builds synchronously. Bumping the
                // generation makes the queued async result get discarded.
                if (this.textLayoutPending) {
                    this.textLayoutGeneration++
                    this.layout = textLayoutBuilder.build()
                } else {
                    this.textLayoutPending = true
                    // Example: this request takes generation 1. A second width change before
                    // layout bumps it to 2 and builds synchronously, so the result for 1 no longer
                    // matches when it is posted back and is dropped.
                    val generation = ++this.textLayoutGeneration
                    // Build the layout off the main thread and apply it unless it was replaced meanwhile.
                    (ExecutorHolder10.executor.getValue() as ExecutorService).execute {
                        val builtLayout = textLayoutBuilder.build()
                        // post hands the result back to the UI thread before layout, requestLayout
                        // and invalidate are touched.
                        post {
                            if (!this.textLayoutDetached && generation == this.textLayoutGeneration) {
                                this.layout = builtLayout
                                // The re-measure this requests sees an unchanged width spec, so it
                                // starts no further build.
                                requestLayout()
                                invalidate()
                            }
                        }
                    }
                }
            }
        }
        val textLayout = this.layout
        if (textLayout != null) {
            // The measured width is the layout width plus horizontal padding, whatever the width
            // spec says.
            val width = paddingLeft + paddingRight + textLayout.width
            var layoutHeight = textLayout.height
            if (Build.VERSION.SDK_INT >= 28) {
                // Layout#getHeight(boolean) is hidden, so it is called reflectively.
                try {
                    // getDeclaredMethod searches only the layout's runtime class. If that class
                    // does not declare the method, the exception is caught and layout.height is
                    // kept.
                    val method: Method = textLayout.javaClass.getDeclaredMethod("getHeight", java.lang.Boolean.TYPE)
                    method.isAccessible = true
                    layoutHeight = method.invoke(textLayout, true) as Int
                } catch (e: Exception) {
                    println(e)
                }
            }
            // Height is padding plus text height, capped at maxHeight. Example: padding 32, text
            // 800 and maxHeight 600 give 600.
            var height = paddingTop + paddingBottom + layoutHeight
            if (height > maxHeight) {
                height = maxHeight
            }
            if (this.enableFlingScroll) {
                val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
                val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
                // In fling mode the parent constraint also applies: EXACTLY always takes the spec
                // size, AT_MOST caps at it, UNSPECIFIED keeps the computed height. maxHeight is
                // then applied again.
                if (if (heightMode != View.MeasureSpec.AT_MOST) heightMode == View.MeasureSpec.EXACTLY else height > heightSize) {
                    height = heightSize
                }
                if (height > maxHeight) {
                    height = maxHeight
                }
            }
            setMeasuredDimension(width, height)
        }
    }

    /**
     * overScrollBy reports values here that are already clamped, and they are applied with
     * super.scrollTo. When a running fling hits an edge, springBack keeps the scroller within
     * 0..scrollRange so the animation settles at that edge.
     */
    public final override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.scrollTo(scrollX, scrollY)
        if (this.enableFlingScroll && !this.scroller.isFinished && clampedY) {
            this.scroller.springBack(scrollX, scrollY, 0, 0, 0, scrollRange)
        }
    }

    /**
     * In fling mode every event goes to the gesture detector, and super.onTouchEvent runs only
     * when the detector does not consume the event. Otherwise down, up and move are split by hand
     * between handleDragScroll and handleSpanTouch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.enableFlingScroll) {
            var handled = false
            if (event != null) {
                val onTouchEvent = gestureDetector.onTouchEvent(event)
                // When an up or cancel ends with no tap or fling consumed, an out-of-range scroll
                // springs back. In every case the pressed span and drag state are reset at gesture
                // end.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    if (!onTouchEvent) {
                        val scrollRange = scrollRange
                        if (this.scroller.springBack(scrollX, scrollY, 0, 0, 0, scrollRange)) {
                            postInvalidateOnAnimation()
                        }
                    }
                    releaseDownState()
                    this.dragState = null
                }
                if (onTouchEvent || super.onTouchEvent(event)) {
                    handled = true
                }
            }
            return handled
        }
        if (event == null) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each down reaches both handlers: the drag start is recorded first, then the span
                // is pressed. super also runs so that click and long-press detection begin.
                val dragged = handleDragScroll(event)
                val spanHandled = handleSpanTouch(event) || dragged
                return super.onTouchEvent(event) || spanHandled
            }
            MotionEvent.ACTION_UP -> {
                // Drag is checked first on up, so a finished drag consumes the release before any
                // span click.
                if (handleDragScroll(event)) {
                    return true
                }
                if (handleSpanTouch(event)) {
                    return true
                }
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val dragged = handleDragScroll(event)
                return super.onTouchEvent(event) || dragged
            }
            else -> {
                // Cancel and every other action reset the pressed span and drag tracking.
                releaseDownState()
                this.dragState = null
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * In fling mode, a long click first unpresses any span so it does not stay pressed.
     */
    final override fun performLongClick(): Boolean {
        if (this.enableFlingScroll) {
            releaseDownState()
        }
        return super.performLongClick()
    }

    /**
     * Switches to an externally built layout. The builder is dropped so onMeasure stops
     * rebuilding, the generation bump discards any background build still running, and touch state
     * and scroll are reset. Layout and redraw are requested only when a different layout object is
     * given.
     */
    fun setTextLayout(layout: Layout?) {
        this.textLayoutBuilder = null
        this.textLayoutGeneration++
        this.downState = null
        this.dragState = null
        scrollX = 0
        scrollY = 0
        if (this.layout != layout) {
            this.layout = layout
            requestLayout()
            invalidate()
        }
    }
}
