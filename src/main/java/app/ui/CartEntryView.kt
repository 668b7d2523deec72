/*
 * A ConstraintLayout that inflates a cart entry layout, shows a cart icon with a count badge, and
 * can show a side-slip benefit strip. The constructor reads size and margin attributes and applies
 * them to the icon and its card. After layout, it adds itself as an observer of the hosting
 * LifecycleOwner; that observer registers the badge listener with the cart service on ON_CREATE
 * and removes it on ON_DESTROY. bind either hides the view or applies style and badge count. Child
 * views are looked up by id on first use and then cached.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitStyleType
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ui.IApplicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class CartEntryView : ConstraintLayout, LifecycleEventObserver {

    companion object {
        /**
         * Fallback icon width used by the constructor when the cart_width attribute is absent;
         * DEFAULT_HEIGHT plays the same role for cart_height.
         */
        val DEFAULT_WIDTH: Float = DimensionUtils.dp(20f)

        val DEFAULT_HEIGHT: Float =  DimensionUtils.dp(20f)

        val DEFAULT_ICON_PADDING = DimensionUtils.dp(0f)
    }
    var onClickListener: CartEntryClickListener? = null

    var entryData : CartEntryData? = null
    var delegate: CartEntranceAction? = null
    /**
     * Stays -1 until updateRedBadge gets a non-null count, then holds the last count applied.
     */
    var addCartCount = -1
    var entryText : String? = null
    var benefitBackShape: GradientDrawableBuilder? =null

    /**
     * Kept as one stored instance so register and unregister are given the same object.
     */
    private val serviceListener: (Int) -> Unit = { count -> updateRedBadge(count) }

    /**
     * Only ON_CREATE and ON_DESTROY matter. If the observer is added after the owner is already
     * created, the lifecycle registry still replays ON_CREATE, so registration is not missed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                CartServiceHolder.get().register(serviceListener)
            }
            Lifecycle.Event.ON_DESTROY -> {
                CartServiceHolder.get().unregister(serviceListener)
            }
            else -> {}
        }
    }

    /**
     * Each of these three setters forces the lazy icon lookup before delegating to it.
     */
    fun setBackgroundColorRes(res: Int) {
        cevShoppingCartIconFromXml.setBackgroundColorRes(res)
    }

    fun  setCartIconBackgroundAlpha(alpha : Int) {
        cevShoppingCartIconFromXml.setBackgroundAlpha(alpha)
    }

    fun settCartIconTintColorRes(res: Int) {
        cevShoppingCartIconFromXml.setTintColorRes(res)
    }

    /**
     * Backing fields stay null until a getter below finds the child or a setter assigns one.
     */
    private var cevShoppingCartIconView: IconHolder? = null
    private var cdShoppingCartIcon: CardView? = null
    private var cevLlTag: IconTextItemView? = null
    private var cdLlTag: CardView? = null
    private var flSideSlipContainer: FrameLayout? = null
    private var cdSideSlipContainer: CardView? = null
    private var ttvSideSlip: TuxTextView? = null
    private var cevShoppingCartRedBadge: BadgeView? = null
    private var cdShoppingCartRedBadge: CardView? = null

    /**
     * The first get searches this view's children by id and caches the result. The !! throws if
     * the inflated layout lacks that id. A set replaces the cache and skips the lookup. Every
     * FromXml property below follows this same pattern.
     */
    var cevShoppingCartIconFromXml: IconHolder
        get() {
            if (cevShoppingCartIconView == null) {
                cevShoppingCartIconView = findViewById(R.id.dar)
            }
            return cevShoppingCartIconView!!
        }
        set(value) {
            cevShoppingCartIconView = value
        }
    var cdShoppingCartIconFromXml: CardView
        get() {
            if (cdShoppingCartIcon == null) {
                cdShoppingCartIcon = findViewById(R.id.d9x)
            }
            return cdShoppingCartIcon!!
        }
        set(value) {
            cdShoppingCartIcon = value
        }
    var cevLlTagFromXml: IconTextItemView
        get() {
            if (cevLlTag == null) {
                cevLlTag = findViewById(R.id.dap)
            }
            return cevLlTag!!
        }
        set(value) {
            cevLlTag = value
        }
    var cdLlTagFromXml: CardView
        get() {
            if (cdLlTag == null) {
                cdLlTag = findViewById(R.id.d9v)
            }
            return cdLlTag!!
        }
        set(value) {
            cdLlTag = value
        }
    var flSideSlipContainerFromXml: FrameLayout
        get() {
            if (flSideSlipContainer == null) {
                flSideSlipContainer = findViewById(R.id.huw)
            }
            return flSideSlipContainer!!
        }
        set(value) {
            flSideSlipContainer = value
        }
    var cdSideSlipContainerFromXml: CardView
        get() {
            if (cdSideSlipContainer == null) {
                cdSideSlipContainer = findViewById(R.id.d9z)
            }
            return cdSideSlipContainer!!
        }
        set(value) {
            cdSideSlipContainer = value
        }
    var ttvSideSlipFromXml: TuxTextView
        get() {
            if (ttvSideSlip == null) {
                ttvSideSlip = findViewById(R.id.y92)
            }
            return ttvSideSlip!!
        }
        set(value) {
            ttvSideSlip = value
        }
    var cevShoppingCartRedBadgeFromXml: BadgeView
        get() {
            if (cevShoppingCartRedBadge == null) {
                cevShoppingCartRedBadge = findViewById(R.id.dav)
            }
            return cevShoppingCartRedBadge!!
        }
        set(value) {
            cevShoppingCartRedBadge = value
        }
    var cdShoppingCartRedBadgeFromXml: CardView
        get() {
            if (cdShoppingCartRedBadge == null) {
                cdShoppingCartRedBadge = findViewById(R.id.d9y)
            }
            return cdShoppingCartRedBadge!!
        }
        set(value) {
            cdShoppingCartRedBadge = value
        }

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addCartCount = -1

        // Inflation must come before any FromXml getter, because those getters search this view's
        // children.
        ViewUtils.inflate(R.layout.aid, ViewUtils.layoutInflater(context), this)

        val typedArray = context.obtainStyledAttributes(attrs, styleable.CartEntryView)
        val cartIconWidth = typedArray.getDimension(styleable.CartEntryView_cart_width, DEFAULT_WIDTH)
        val cartIconHeight = typedArray.getDimension(styleable.CartEntryView_cart_height, DEFAULT_HEIGHT)
        // -1f is the "not set" marker checked further down, so an attribute whose real value is -1
        // is treated as absent.
        val cartCardWidth = typedArray.getDimension(styleable.CartEntryView_cart_card_width, -1f)
        val cartCardHeight = typedArray.getDimension(styleable.CartEntryView_cart_card_height, -1f)
        val cartIconPadding = typedArray.getDimension(styleable.CartEntryView_cart_icon_padding, DEFAULT_ICON_PADDING)
        val endMargin = typedArray.getDimension(styleable.CartEntryView_cart_end_margin, -1f)
        val startMargin = typedArray.getDimension(styleable.CartEntryView_cart_start_margin, -1f)

        // Recycled only after every attribute has been read into a local.
        typedArray.recycle()
        // Padding is truncated to Int and then passed through DensityUtils.toPx; width and height
        // are only truncated. Example: a width of 20.7 becomes 20.
        cevShoppingCartIconFromXml.setIconMargin(DensityUtils.toPx(cartIconPadding.toInt()))
        cevShoppingCartIconFromXml.setIconWidth(cartIconWidth.toInt())
        cevShoppingCartIconFromXml.setIconHeight(cartIconHeight.toInt())
        // The card's minimum size and margins change only when the matching attribute was
        // supplied.
        if (cartCardWidth != -1f) {
            cdShoppingCartIconFromXml.minimumWidth = cartCardWidth.toInt()
        }
        if (cartCardHeight != -1f) {
            cdShoppingCartIconFromXml.minimumHeight = cartCardHeight.toInt()
        }
        if (endMargin != -1f) {
            DimensionUtils.setEndMargin(endMargin.toInt(), cdShoppingCartIconFromXml)
        }
        if (startMargin != -1f) {
            DimensionUtils.setStartMargin(startMargin.toInt(), cdShoppingCartIconFromXml)
        }

        // Deferred until after layout. If the context is not a LifecycleOwner, no observer is
        // added, so the service listener is never registered and the badge only changes through
        // bind or direct updateRedBadge calls.
        ViewUtils.postLayout({ (context as? LifecycleOwner)?.lifecycle?.addObserver(this) }, this)

        // The debug long-click listener is set only when the service exists and reports a local or
        // regression test.
        pluggableSpi(IApplicationService::class.java)?.let { service ->
            if (service.isLocalTest() || service.isRegressionTest()) {
                setOnLongClickListener(DebugLongClickListener)
            }
        }
    }

    /**
     * Null or empty text hides the view and returns before entryData is stored, so the previous
     * entryData and badge stay as they were. VisibilityTracker gets the old and new visibility on
     * both paths.
     */
    fun bind(cartEntryData: CartEntryData, isEcAffiliateBarView: Boolean) {
        if (cartEntryData.text.isNullOrEmpty()) {
            val oldVisibility = visibility
            visibility=View.GONE
            VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, this)
            return
        }
        entryData = cartEntryData
        val oldVisibility = visibility
        visibility = VISIBLE
        VisibilityTracker.onVisibilityChanged(oldVisibility, VISIBLE, this)
        entryText = cartEntryData.text
        // isEcAffiliateBarView is passed as applyStyle's isDark argument.
        applyStyle(cartEntryData.style, isEcAffiliateBarView)
        updateRedBadge(cartEntryData.count)
    }

    /**
     * A null count hides only the badge view; its card and addCartCount are left unchanged.
     * Example: a count of 3 shows both card and badge and sets 3 on the badge, while 0 or a
     * negative count hides both.
     */
    fun updateRedBadge(
        count: Int?
    ) {
        if (count == null) {
            ViewUtils.setViewVisibility(cevShoppingCartRedBadgeFromXml, GONE)
            return
        }
        addCartCount = count
        if (addCartCount > 0) {
            ViewUtils.updateVisibility(cdShoppingCartRedBadgeFromXml, VISIBLE)
            ViewUtils.setViewVisibility(cevShoppingCartRedBadgeFromXml, VISIBLE)
            cevShoppingCartRedBadgeFromXml.setCount(addCartCount)
            cevShoppingCartRedBadgeFromXml.invalidate()
        } else {
            ViewUtils.updateVisibility(cdShoppingCartRedBadgeFromXml, GONE)
            ViewUtils.setViewVisibility(cevShoppingCartRedBadgeFromXml, GONE)
        }
    }

    /**
     * A null style or any unlisted style takes the else branch. The float SEA and US styles also
     * resolve a badge colour from the theme and skip it when the attribute does not resolve.
     */
    fun applyStyle(style: CartBenefitStyle?, isDark: Boolean) {
        when(style) {
            CartBenefitStyle.STYLE_EC_AFFILIATE -> {
                cdShoppingCartIconFromXml.setBackgroundColor(Color.TRANSPARENT)
                cevShoppingCartIconFromXml.setTintColorRes(R.attr.e5)
            }
            CartBenefitStyle.STYLE_FLOAT_SEA -> {
                // Only the SEA style swaps the card's background drawable, choosing between two
                // drawables by isDark.
                cdShoppingCartIconFromXml.setBackgroundResource(if (isDark) R.drawable.bk_ else R.drawable.b77)
                cevShoppingCartIconFromXml.setBackgroundColor(Color.TRANSPARENT)
                cevShoppingCartIconFromXml.setTintColorRes(R.attr.a0s)
                // SEA takes the badge colour from the same attribute used for the icon tint; US
                // resolves a different attribute.
                ThemeAttrResolver.resolveAttrOrNull(R.attr.a0s, context)?.let {
                    cevShoppingCartRedBadgeFromXml.setBadgeBackgroundColor(it)
                }
            }
            CartBenefitStyle.STYLE_FLOAT_US -> {
                cevShoppingCartIconFromXml.setBackgroundColor(Color.TRANSPARENT)
                cevShoppingCartIconFromXml.setTintColorRes(R.attr.a0s)
                ThemeAttrResolver.resolveAttrOrNull(R.attr.zd, context)?.let {
                    cevShoppingCartRedBadgeFromXml.setBadgeBackgroundColor(it)
                }
            }
            else -> {
                cdShoppingCartIconFromXml.setBackgroundColor(Color.TRANSPARENT)
                cevShoppingCartIconFromXml.setBackgroundAlpha(0)
                cevShoppingCartIconFromXml.setTintColorRes(R.attr.a0r)
            }
        }
        // The float styles raise the icon, badge and tag cards by dp(3f) and the side-slip card by
        // dp(2f). Every other style, including null, sets all four cards to -1f.
        if (style == CartBenefitStyle.STYLE_FLOAT_SEA || style == CartBenefitStyle.STYLE_FLOAT_US) {
            cdShoppingCartIconFromXml.setCardElevation(DimensionUtils.dp(3f))
            cdShoppingCartRedBadgeFromXml.setCardElevation(DimensionUtils.dp(3f))
            cdLlTagFromXml.setCardElevation(DimensionUtils.dp(3f))
            cdSideSlipContainerFromXml.setCardElevation(DimensionUtils.dp(2f))
        } else {
            cdShoppingCartIconFromXml.setCardElevation(-1f)
            cdShoppingCartRedBadgeFromXml.setCardElevation(-1f)
            cdLlTagFromXml.setCardElevation(-1f)
            cdSideSlipContainerFromXml.setCardElevation(-1f)
        }
    }

    /**
     * These accessors return the lazily found children, so calling one runs its lookup if it has
     * not happened yet.
     */
    fun getCartIconView(): View {
        return cevShoppingCartIconFromXml
    }
    fun getSideSlipContainer() : FrameLayout {
        return flSideSlipContainerFromXml
    }

    fun getTagView() : IconTextItemView {
        return cevLlTagFromXml
    }

    fun getTagViewContainer() : CardView {
        return cdLlTagFromXml
    }

    /**
     * Only the SIDE_SLIP type changes anything. Any other type leaves the side-slip views exactly
     * as they were, without hiding them.
     */
    fun setCartBenefitInfo(cartBenefitInfo: CartBenefitInfo) {
        if (cartBenefitInfo.cartBenefitStyleType == CartBenefitStyleType.SIDE_SLIP) {
            // a theme value of 0 selects the dark colors, anything else (or none) the light ones
            val isLightMode = ThemeAttrResolver.resolveAttr(R.attr.fpn, context) != 0
            val dynamicItem = cartBenefitInfo.dynamicItem
            // Either colour string may be null when dynamicItem or styleInfo is missing.
            val colorStr = if (isLightMode) dynamicItem?.styleInfo?.bgColor else dynamicItem?.styleInfo?.bgColorDark
            val backColor = ColorProtector.parseColor(colorStr)
            // The shape is kept in benefitBackShape: a dp(1f) stroke, dp(22f) radii on only the
            // top-left and bottom-right corners, and the parsed background colour as its fill.
            benefitBackShape = GradientDrawableBuilder().also {
                it.strokeWidth = DimensionUtils.dp(1f).toInt()
                it.topLeftRadius = DimensionUtils.dp(22f)
                it.bottomRightRadius = DimensionUtils.dp(22f)
                it.defaultColor = backColor
            }
            ViewUtils.updateVisibility(cdSideSlipContainerFromXml, VISIBLE)
            ViewUtils.setTopMargin(0, flSideSlipContainerFromXml)
            // The card is made transparent so the shape drawn on the frame inside it is what
            // shows.
            cdSideSlipContainerFromXml.setBackgroundColor(Color.TRANSPARENT)
            flSideSlipContainerFromXml.background = benefitBackShape?.build(context)
            ttvSideSlipFromXml.text = dynamicItem?.contentInfo?.desc
            // The text colour is chosen by the same light or dark test as the background.
            val contentColorStr = if (isLightMode) dynamicItem?.styleInfo?.descColor
                else dynamicItem?.styleInfo?.descColorDark
            val contentTextColor = ColorProtector.parseColor(contentColorStr)
            ttvSideSlipFromXml.setTextColor(contentTextColor)
        }
    }
}
