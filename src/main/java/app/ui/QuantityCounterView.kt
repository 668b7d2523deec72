/*
 * A quantity stepper made of a minus button, a text input and a plus button. It moves
 * currentQuantity within quantityLimit, shows a toast when a bound stops a step, and reports
 * tracking events through the TrackNode chain. init inflates the layout and wires the button
 * clicks, the input's touch, text and key listeners, and keyboard visibility. Callers set the
 * limit, SKU, helper, listeners and track params through setters, then call setQuantity;
 * updateTint colors the buttons from currentQuantity and the limit. lockCounter disables the
 * children and sets locked, so later touches go to this view, and a tap shows the max-limit toast.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.tiktok.lite.R

class QuantityCounterView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), TrackNode {
    var skuId = ""

    override fun parentTrackNode(): TrackNode? {
        // The parent track node is resolved by the helper from this view's position in the
        // hierarchy.
        return TrackNodeHelper.findParent(this)
    }
    init {
        PaymentPagePreloader.inflate(context, R.layout.atq, this, true)

        val hostActivity = TuxDialogHelper.findActivity(context)
        if (hostActivity is KeyboardHostActivity) {
            // Keyboard events are forwarded with a safe call, so any that arrive before
            // setKeyBoardHeightListener is called are dropped.
            KeyBoardVisibilityUtil(hostActivity, 32) { showing, heightDiff ->
                keyBoardHeightListener?.invoke(showing, heightDiff)
            }
        }

        counterPlusFromXml.bindClick {
            // The value is first raised to the minimum and then stepped. For example, with a limit
            // of 1..200 and currentQuantity 0, it becomes 1 and then 2. At 200, the else branch
            // shows the max toast instead.
            if (currentQuantity < quantityLimit.min) {
                currentQuantity = quantityLimit.min
            }
            if (currentQuantity < quantityLimit.max) {
                currentQuantity++
                counterInputFromXml.setText(currentQuantity.toString())
                // setText moves the caret, so it is put back at the end of the new digits.
                counterInputFromXml.setSelection(currentQuantity.toString().length)
                // The listener receives the new value and a "plus" tag. It runs before updateTint
                // recolors the buttons.
                quantityChangeListener(currentQuantity, "plus")
                updateTint()
            } else {
                notifyLimitReached(null)
            }
        }

        counterMinusFromXml.bindClick {
            // This mirrors plus. With a limit of 1..200, a value of 250 is lowered to 200 and then
            // stepped to 199. At 1, notifyMinReached shows the minimum toast.
            if (currentQuantity > quantityLimit.max) {
                currentQuantity = quantityLimit.max
            }
            if (currentQuantity > quantityLimit.min) {
                currentQuantity--
                counterInputFromXml.setText(currentQuantity.toString())
                counterInputFromXml.setSelection(currentQuantity.toString().length)
                quantityChangeListener(currentQuantity, "minus")
                updateTint()
            } else {
                notifyMinReached(null)
            }
        }

        // Returning false lets the input still handle the touch itself for focus and caret. The
        // click listener only observes ACTION_UP.
        counterInputFromXml.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                clickListener(this)
            }
            false
        }
        counterInputFromXml.addTextChangedListener(CounterTextWatcher(this, 3))
        counterInputFromXml.setKeyListener(QuantityKeyListener())
        // In right-to-left layouts, the two buttons get the drawables set here in place of those
        // from the layout.
        if (MirrorUtils.isRtl()) {
            counterMinusFromXml.setBackground(DrawableLoader.getDrawable(context, R.drawable.b1n))
            counterPlusFromXml.setBackground(DrawableLoader.getDrawable(context, R.drawable.b1m))
        }
    }

    /**
     * A null map leaves the current extraInfo unchanged.
     */
    fun setExtraInfo(list: HashMap<String, Any?>?) {
        if(list != null) {
            extraInfo = list
        }
    }

    // Properties
    private var counterPlus: TuxIconView? = null
    /**
     * The getter caches the first lookup. The !! throws if R.id.eqa is missing from the inflated
     * layout, and the setter replaces the cached view.
     */
    var counterPlusFromXml: TuxIconView
        get() {
            if (counterPlus == null) {
                counterPlus = findViewById(R.id.eqa)
            }
            return counterPlus!!
        }
        set(value) { counterPlus = value }

    private var counterMinus: TuxIconView? = null
    var counterMinusFromXml: TuxIconView
        get() {
            if (counterMinus == null) {
                counterMinus = findViewById(R.id.eq9)
            }
            return counterMinus!!
        }
        set(value) { counterMinus = value }

    private var counterInput: SearchEditText? = null
    var counterInputFromXml: SearchEditText
        get() {
            if (counterInput == null) {
                counterInput = findViewById(R.id.eq8)
            }
            return counterInput!!
        }
        set(value) { counterInput = value }

    private var leftDivider: View? = null
    var counterViewLeftDividerFromXml: View
        get() {
            if (leftDivider == null) {
                leftDivider = findViewById(R.id.eqd)
            }
            return leftDivider!!
        }
        set(value) { leftDivider = value }

    private var rightDivider: View? = null
    var counterViewRightDividerFromXml: View
        get() {
            if (rightDivider == null) {
                rightDivider = findViewById(R.id.eqe)
            }
            return rightDivider!!
        }
        set(value) { rightDivider = value }

    /**
     * The list is built on first access from the three getters, so it keeps the views cached at
     * that moment even if a setter replaces them later.
     */
    val counterViews: List<View> by LazyFactory.create {
        listOf<View>(counterMinusFromXml, counterInputFromXml, counterPlusFromXml)
    }

    // State Variables
    private var keyBoardHeightListener: ((Boolean, Int) -> Unit)? = null
    private var sku: SkuInfoVO? = null
    private var purchaseNoticeHelper: QuantityConfigHelper? = null
    /**
     * Setting this directly does no clamping and does not recolor. The plus and minus handlers
     * clamp it when they next run.
     */
    var currentQuantity = 0
    var styleFlag = false

    /**
     * Values 1 and 2 make notifyLimitReached use limitNotice; any other value uses the SKU's or
     * the default max message.
     */
    var limitMode = 0
    var limitNotice: String? = null
    var pendingFlag: Boolean = false

    // Once locked, the view swallows all touches of its children
    var locked = false
    var lastClickTime = -1L
    var lastQuantity = -1

    /**
     * setTrackParams resets this to null whenever the params are replaced.
     */
    @JvmField var cachedParams: Map<String, Any?>? = null

    public var params: Map<String, Any?> = mutableMapOf()
    public var paramsExtra: Map<String, Any?>? = mutableMapOf()

    // --- Core Methods ---

    @JvmField var quantityLimit: QuantityLimit = QuantityLimit(1, 200)

    /**
     * This is a no-op by default, so steps update the view but notify no one until a listener is
     * assigned.
     */
    var quantityChangeListener: (Int, String) -> Unit = { _, _ -> }

    fun setSku(sku: SkuInfoVO) {
        this.sku = sku
    }
    private var extraInfo: Map<String, Any?> = LinkedHashMap()

    fun setPurchaseNoticeHelper(helper: QuantityConfigHelper) {
        purchaseNoticeHelper = helper
    }

    fun setKeyBoardHeightListener(listener: (Boolean, Int) -> Unit) {
        keyBoardHeightListener = listener
    }

    /**
     * This does not re-clamp currentQuantity or recolor the buttons. Call setQuantity or
     * updateTint afterwards for the display to match the new limit.
     */
    fun setQuantityLimit(limit: QuantityLimit) {
        quantityLimit = limit
    }

    /**
     * The value is shown as given, without a range check. The caret is moved only while the input
     * has focus, to avoid placing a selection in an unfocused field.
     */
    fun setQuantity(q: Int) {
        currentQuantity = q
        counterInputFromXml.setText("$q")
        if (counterInputFromXml.hasFocus()) {
            counterInputFromXml.setSelection("$q".length)
        }
        updateTint()
    }

    val input: EditText
        get() = counterInputFromXml

    fun setCounterBg(inPopLayer: Boolean) {
        val drawableRes = if (inPopLayer) R.drawable.b4t else R.drawable.b4s
        background = ImmersionUtils.getDrawableSafely(drawableRes, context)
    }

    /**
     * The stored params are copied into the business lane of every TrackParams this node fills.
     */
    override fun fillTrackParams(trackParams: TrackParams) {
        TrackLaneUtils.fillLane(trackParams, "lib_track_builtin_lane_business") {
            it.putAll(params)
        }
    }

    override fun getRegisteredLane(): List<String> {
        return TrackLanes.REGISTERED
    }

    // --- Tints & Locks ---

    fun updateTint() {
        val disabledColor = ThemeUtils.getColor(R.attr.a0z, context)
        val activeColor = ThemeUtils.getColor(R.attr.a0r, context)

        // Plus turns the disabled color at or above max, and minus at or below min. With a limit
        // of 1..200 and a quantity of 1, minus is gray and plus is active.
        counterPlusFromXml.setTintColor(if (currentQuantity >= quantityLimit.max) disabledColor else activeColor)
        counterMinusFromXml.setTintColor(if (currentQuantity > quantityLimit.min) activeColor else disabledColor)
    }

    /**
     * This changes clickability and color filters only. It leaves locked and the updateTint colors
     * alone, and if the attribute color is not found, the buttons are not recolored.
     */
    fun setCounterEnabled(enabled: Boolean) {
        counterPlusFromXml.setClickable(enabled)
        counterMinusFromXml.isClickable = enabled
        counterInputFromXml.setClickable(enabled)
        counterInputFromXml.setEnabled(enabled)

        val colorRes = if (enabled) R.attr.a0r else R.attr.a0z
        val color = AttrColorUtils.findColor(colorRes, context)
        if (color != null) {
            counterPlusFromXml.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            counterMinusFromXml.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun lockCounter(tintInputText: Boolean) {
        counterPlusFromXml.setClickable(false)
        counterMinusFromXml.setClickable(false)
        counterInputFromXml.setClickable(false)
        counterInputFromXml.setEnabled(false)

        // If the color cannot be found, no tint is applied at all, but the view is still disabled
        // and locked below.
        val color = AttrColorUtils.findColor(R.attr.a0z, context)
        if (color != null) {
            if (tintInputText) {
                // The input's current text is read through the interceptor and wrapped so that the
                // whole text can be colored.
                val spannable = SpannableStringBuilder(
                    CallInterceptor.callForText(
                        counterInputFromXml,
                        CallDescriptor("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LQRh/Q5yecSiUwy8hlJ1+1Dbtr37kB27T1gcw==", null)
                    )
                )
                // Any failure while setting the span is ignored, and the text is written back
                // without the color.
                try {
                    spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {}
                counterInputFromXml.setText(spannable)
            }
            counterPlusFromXml.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            counterMinusFromXml.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // Once children stop receiving touches, a click on the whole view shows the max-limit
        // toast.
        bindClick {
            notifyLimitReached(null)
        }
        // Nothing in this class sets this back to false.
        locked = true
    }

    // --- Styles ---

    fun setCounterStyle(isMultiColor: Boolean) {
        // The multi-color style shows the dividers, uses 28dp buttons without their own
        // backgrounds, and gives the input a 50dp minimum height. The other style hides the
        // dividers, uses 24dp buttons and a 36dp input, and gives each child its own drawable.
        if (isMultiColor) {
            setViewVisibility(View.VISIBLE, counterViewLeftDividerFromXml)
            setViewVisibility(View.VISIBLE, counterViewRightDividerFromXml)
            background = ImmersionUtils.getDrawableSafely(R.drawable.b4s, context)

            ViewSizeUtils.setWidth(counterPlusFromXml, DimensionUtils.pxToDimen(DpConverter.dpToPx(28)))
            ViewSizeUtils.setHeight(DimensionUtils.pxToDimen(DpConverter.dpToPx(28)), counterPlusFromXml)
            counterPlusFromXml.setBackground(null)

            ViewSizeUtils.setWidth(counterMinusFromXml, DimensionUtils.pxToDimen(DpConverter.dpToPx(28)))
            ViewSizeUtils.setHeight(DimensionUtils.pxToDimen(DpConverter.dpToPx(28)), counterMinusFromXml)
            counterMinusFromXml.setBackground(null)

            ViewSizeUtils.setMinHeight(DimensionUtils.pxToDimen(DpConverter.dpToPx(50)), counterInputFromXml)
            ViewSizeUtils.setMinWidth(DimensionUtils.pxToDimen(DpConverter.dpToPx(28)), counterInputFromXml)
            counterInputFromXml.setBackground(null)
        } else {
            setViewVisibility(View.GONE, counterViewLeftDividerFromXml)
            setViewVisibility(View.GONE, counterViewRightDividerFromXml)
            background = null

            ViewSizeUtils.setWidth(counterPlusFromXml, DimensionUtils.pxToDimen(DpConverter.dpToPx(24)))
            ViewSizeUtils.setHeight(DimensionUtils.pxToDimen(DpConverter.dpToPx(24)), counterPlusFromXml)
            counterPlusFromXml.setBackground(ImmersionUtils.getDrawableSafely(R.drawable.b4z, context))

            ViewSizeUtils.setWidth(counterMinusFromXml, DimensionUtils.pxToDimen(DpConverter.dpToPx(24)))
            ViewSizeUtils.setHeight(DimensionUtils.pxToDimen(DpConverter.dpToPx(24)), counterMinusFromXml)
            counterMinusFromXml.setBackground(ImmersionUtils.getDrawableSafely(R.drawable.b4y, context))

            ViewSizeUtils.setMinHeight(DimensionUtils.pxToDimen(DpConverter.dpToPx(36)), counterInputFromXml)
            ViewSizeUtils.setMinWidth(DimensionUtils.pxToDimen(DpConverter.dpToPx(24)), counterInputFromXml)
            counterInputFromXml.setBackground(ImmersionUtils.getDrawableSafely(R.drawable.b4x, context))
        }
    }

    fun notifyLimitReached(pagename: String?) {
        // In modes 1 and 2, a null limitNotice means no toast is shown, but the event below is
        // still reported.
        if (limitMode == 1 || limitMode == 2) {
            val notice = limitNotice
            if (notice != null) {
                val toast = ToastBuilder(this)
                toast.setIcon(R.raw.icon_info_circle)
                toast.setIconTint(R.attr.ys)
                toast.setMessage(notice)
                toast.show()
            }
        }
        else {
            // The SKU's hitMaxToast is used first. Otherwise the max is formatted into the default
            // string, for example 200 with a limit of 1..200.
            val message = sku?.quantityControl?.hitMaxToast
                ?: String.format(ResourceHelper.getString(R.string.hje), quantityLimit.max) // fallback string
            val toast = ToastBuilder(this)
            toast.setMessage(message)
            toast.show()
        }

        // The report is sent in every mode, whether or not a toast appeared. pagename may be null,
        // which is the case for the button handlers.
        TrackReporter.report(this, TrackEvent()) {
            it.put("page_name", pagename)
            it.put("sku_id", skuId)
        }
    }

    fun notifyMinReached(pagename: String?) {
        // The rule name changes only when there is no hitMinToast and minBuyQuantity is greater
        // than 1.
        var ruleName = "select_atleast_x"
        val message = sku?.quantityControl?.hitMinToast
            ?: run {
                val minBuy = sku?.minBuyQuantity
                if (minBuy != null && minBuy > 1) {
                    ruleName = "min_quantity_limitation"
                    val quantity = quantityLimit.min
                    // The plural string picks its form from quantityLimit.min. A noticeFormat from
                    // the helper replaces it when one is set.
                    val baseStr = context.resources.getQuantityString(R.plurals.gb, quantity, quantity)
                    purchaseNoticeHelper?.noticeFormat?.let {
                        QuantityFormatter.formatQuantity(quantityLimit.min, it)
                    } ?: baseStr
                } else {
                    context.resources.getQuantityString(R.plurals.gb, quantityLimit.min, quantityLimit.min)
                }
            }

        val toast = ToastBuilder(this)
        toast.setMessage(message)
        toast.show()

        TrackReporter.report(this, TrackEvent()) {
            it.put("page_name", pagename)
            it.put("sku_id", skuId)
            it.put("toast_type", ruleName)
        }
    }

    // --- Touch Interception ---
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A locked counter claims every touch before its children can receive it.
        if (locked) return true
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * This is a no-op by default. init invokes it on ACTION_UP in the input.
     */
    private var clickListener: (QuantityCounterView) -> Unit = {}

    fun setClickListener(listener: (QuantityCounterView) -> Unit) {
        clickListener = listener
    }

    companion object {
        @JvmStatic
        public fun setTrackParams(
            view: QuantityCounterView,
            params: Map<String, Any?>,
            paramsExtra: Map<String, Any?>
        ) {
            // Both maps are replaced, and cachedParams is reset so that stale values are not
            // reused.
            view.params = params
            view.paramsExtra = paramsExtra
            view.cachedParams = null
        }
    }
}
