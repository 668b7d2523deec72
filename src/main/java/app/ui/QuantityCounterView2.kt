package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.QuantityControlInfo
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AFwS279S0000000_2
import kotlin.jvm.internal.AwS126S1100000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS614S0100000_18
import app.ecommerce.clicks.OspClickListener
import Y.ATListenerS340S0200000_18

class QuantityCounterView2(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0), DialogData2 {
    private var counterInput: SearchEditText?=null
        get() {
            return field ?: findViewById<SearchEditText>(R.id.eq8).also {
                field = it
            }
        }
    private var counterMinus: TuxIconView?=null
        get() {
            return field ?: findViewById<TuxIconView>(R.id.eq9).also {
                field = it
            }
        }
    private var counterPlus: TuxIconView?=null
        get() {
            return field ?: findViewById<TuxIconView>(R.id.eqa).also {
                field = it
            }
        }

    private var rootLayout: LinearLayout?=null
        get() {
            return field ?: findViewById<LinearLayout>(R.id.t3v).also {
                field = it
            }
        }
    private var quantity = 0
    private var trackParams: Map<String, Any>?=null
    private var keyBoardHeightListener: Function2<Boolean, Int, Unit>?=null
    private var sku: SkuInfoVO?=null
    private var touchLocked = false
    internal val counterViewsLazy = LazyFactory2.create(AwS545S0100000_18(this, 3082))
    private var limitsListened = false
    private var quantityLimit = QuantityLimit(1, 200)
    private var skuId = ""
    private var trackExtras: Map<String, Any> = linkedMapOf()
    private var eventParams: Map<String, Any> = linkedMapOf()
    private var quantityChangeListener: Function2<Int, String, Unit> = AFwS279S0000000_2.`get$arr$`(89)
    private var clickListener: Function1<QuantityCounterView2, Unit> = AFwS247S0000000_18.`get$arr$`(751)
    private var selectedId = -1L
    private var selectedIndex = -1

    init {
        PaymentPagePreloader.inflate(context, R.layout.atu, this, true)
        if (context is KeyboardHostActivity) {
            KeyBoardVisibilityUtil(context, 32, AwS614S0100000_18(this, 426))
        }
        counterPlus?.let {
            ViewUtils5.setOnClick(OspClickListener(this, 187), it)
        }
        counterMinus?.let {
            ViewUtils5.setOnClick(OspClickListener(this, 188), it)
        }
        counterInput?.let {
            it.setOnTouchListener(ATListenerS340S0200000_18(this, it, 3))
            it.addTextChangedListener(FieldTextWatcher2(this, 4))
            it.keyListener = QuantityKeyListener()
        }
        if (RtlUtils3.isRtl()) {
            counterMinus?.background=DrawableUtils3.getDrawable(context, R.drawable.b1n)
            counterPlus?.background=DrawableUtils3.getDrawable(context, R.drawable.b1m)
        }
    }

    override fun getRegisteredLane(): List<String?> {
        return (BuiltinLanes.lanes)
    }

     override fun toLane(): DialogData2 = ViewIdResolver.resolve(this)

    fun onHitMaxQuantity(p0: String) {
        val t: QuantityControlInfo? = sku?.quantityControlInfo
        val tip1 = (t?.hitMaxToast) ?: (ViewUtils5.format(
            ResourceHelper4.getString(R.string.hje),
            quantityLimit.max
        ))
        val toast = ECToast6(this)
        toast.setMessage(tip1)
        toast.show()
        ViewEventBinder3.emit(this, AccessibilityAction(), AwS126S1100000_18(this, p0, 13))
    }

    fun onHitMinQuantity(p0: String) {
        val t: QuantityControlInfo? = sku?.quantityControlInfo
        val tip1 = t?.hitMinToast ?: (context.resources.getQuantityString(
            R.plurals.gb,
            quantityLimit.min,
            quantityLimit.min
        ))
        val toast = ECToast6(this)
        toast.setMessage(tip1)
        toast.show()
        ViewEventBinder3.emit(this, AccessibilityAction(), AwS126S1100000_18(this, p0, 14))
    }

    fun listenLimits(p0: Int?) {
        if (!limitsListened) {
            limitsListened = true
            ViewEventBinder3.emit(this, ExposureListener3(), SharedLambdas.`get$arr$`(309))
            ViewEventBinder3.emit(this, ExposureListener3(), SharedLambdas.`get$arr$`(310))
        }
    }

    fun disableCounters() {
        counterPlus?.isClickable = false
        counterMinus?.isClickable = false
        counterInput?.isClickable = false
        counterInput?.isEnabled = false
        (ThemeAttrResolver2.resolveColor(R.attr.a0z, context))?.also {
            counterPlus?.setTintColor(it)
            counterMinus?.setTintColor(it)
        }
        ViewUtils5.setOnClick(OspClickListener(this, 50), this)
        touchLocked = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once the counters are disabled, children no longer receive touches
        if (touchLocked) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }


    @Suppress("UNCHECKED_CAST")
    fun getCounterViews(): List<View> = counterViewsLazy.value as List<View>

    fun applyEnabledTint(p0: Boolean) {
        if (p0) {
            updateCounterTint()
            (ThemeAttrResolver2.resolveColor(R.attr.a0r, context)) ?.let {
                counterInput?.setTextColor(it)
            }
        } else {
            (ThemeAttrResolver2.resolveColor(R.attr.a0z, context))?.let { c ->
                counterPlus?.setTintColor(c)
                counterMinus?.setTintColor(c)
                counterInput?.setTextColor(c)
            }
        }
    }

    override fun bindTrack(laneEvent: LaneEvent) {
        LaneTracker.track(laneEvent,"lib_track_builtin_lane_business",AwS580S0100000_18(this, 340));
    }

    fun updateCounterTint() {
        val textColorSec = ThemeUtils.getColor(R.attr.a0z, context)
        val textColorP = ThemeUtils.getColor(R.attr.a0r, context);
        counterPlus?.setTintColor(if (quantity>=quantityLimit.max) textColorSec else textColorP)
        counterMinus?.setTintColor(if (quantity>quantityLimit.min) textColorP else textColorSec)
    }

    fun setAvailable(p0: Boolean) {
        if (p0) {
            rootLayout?.setBackgroundResource(R.drawable.b4u)
        } else {
            rootLayout?.setBackgroundResource(R.drawable.b4w)
        }
    }

    fun setClickListener(p0: Function1<QuantityCounterView2, Unit>) {
        clickListener = p0
    }

    fun getCounterInputFromXml(): SearchEditText? {
        return counterInput
    }

    fun setCounterInputFromXml(counterInput: SearchEditText) {
        this.counterInput = counterInput
    }

    fun getCounterMinusFromXml(): TuxIconView? {
        return counterMinus
    }

    fun setCounterMinusFromXml(counterMinus: TuxIconView) {
        this.counterMinus = counterMinus
    }

    fun getCounterPlusFromXml(): TuxIconView? {
        return counterPlus
    }

    fun setCounterPlusFromXml(counterPlus: TuxIconView) {
        this.counterPlus = counterPlus
    }

    fun setCountersClickable(p0: Boolean) {
        counterPlus?.isClickable=p0
        counterMinus?.isClickable=p0
        counterInput?.isClickable=p0
        counterInput?.isEnabled=p0

    }

    fun setKeyBoardHeightListener(p0: Function2<Boolean, Int, Unit>) {
        keyBoardHeightListener=p0
    }

    fun setQuantity(p0: Int) {
        quantity=p0
        counterInput?.setText(quantity.toString())

        if (counterInput?.hasFocus() == true) {
            counterInput?.setSelection(quantity.toString().length)
        }
        updateCounterTint()
    }

    fun getRootViewFromXml(): LinearLayout? {
        return rootLayout
    }

    fun setRootViewFromXml(rootLayout: LinearLayout) {
        this.rootLayout = rootLayout
    }

    fun setSku(p0: SkuInfoVO) {
        sku=p0
    }
    fun getInput(): EditText? {
        return counterInput;
    }

    fun setSkuId(p0: String) {
        skuId=p0
    }

    fun setQuantityChangeListener(p0: Function2<Int, String, Unit>) {
        quantityChangeListener=p0
    }

    fun setQuantityLimit(p0: QuantityLimit) {
        quantityLimit=p0
    }


}
