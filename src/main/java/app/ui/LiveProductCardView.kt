/*
 * Renders a live product card whose look depends on displayStyle and on the product's first
 * promotion label. Search state and extra parameters arrive through bindExtraProductData.
 * bindProductData then styles the container for styles 5 and 4, resets the icons, title and
 * padding to their defaults, and overrides them when a label exists. It also installs click and
 * long-press handlers that open the product page. pauseDisplay and resumeDisplay do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.aweme.search.ecommerce.live.IExtendedTopLiveProductView
import com.ss.android.ugc.aweme.search.model.Image
import com.ss.android.ugc.tiktok.lite.R

class LiveProductCardView(
    context: Context,
    private val displayStyle: Int, private val onAttachCallback: () -> Unit
) :
    LinearLayout(context), IExtendedTopLiveProductView {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    private var productModel: LiveWithProductModel? = null
    private var searchCardState: SearchCardState? = null
    private var searchAbility: ProductSearchAbility? = null
    private var extraParam: String? = null
    private var extraParam2: String? = null
    private var product: Product? = null
    private var callback: ProductCallback? = null
    private var tags: List<String> = arrayListOf()

    private val rootView = View.inflate(context, R.layout.f4s, this) as LinearLayout
    private var containerView: LinearLayout? = null

    // Looked up lazily and cached on first access
    var containerFromXml: LinearLayout
        get() = containerView ?: findViewById<LinearLayout>(R.id.efv).also { containerView = it }
        set(value) {
            containerView = value
        }
    /**
     * These lookups depend on rootView being declared above them: property initializers run in
     * order, and the child views exist only after inflation.
     */
    private val leadingIcon: TuxIconView = findViewById(R.id.r9m)
    private val labelImage: SmartImageView = findViewById(R.id.r9n)
    private val titleView: TuxTextView = findViewById(R.id.rau)
    private val arrowIcon: TuxIconView = findViewById(R.id.r92)
    private val contentLayout: ConstraintLayout = findViewById(R.id.wwn)

    init {
        addOnAttachStateChangeListener(
            onAttached = {
                onAttachCallback()
            }
        )
    }

    override fun getView(): View {
        return this
    }

    override fun setLiveProductSearchAbility(searchAbility: ProductSearchAbility) {
        this.searchAbility = searchAbility
    }

    override fun bindExtraProductData(
        searchCardState: SearchCardState,
        extraParam: String,
        extraParam2: String
    ) {
        this.searchCardState = searchCardState
        this.extraParam = extraParam
        this.extraParam2 = extraParam2
    }

    override fun bindProductData(v: LiveWithProductModel?, mag: ProductCallback?) {
        callback = mag
        productModel = v
        tags = v?.tags ?: arrayListOf()
        // Style 5 applies the dz theme color as background only when it resolves to a color. It
        // also rounds the corners to 10 and sets 20 dp side margins and an 8 dp bottom margin,
        // repeating this on every bind.
        if (displayStyle == 5) {
            context?.let { ctx ->
                getAttrColor(R.attr.dz, ctx)?.let { containerFromXml.setBackgroundColor(it) }
            }
            containerFromXml.setCornerRadius(10f)
            setSideMargins(roundToPx(dpToPx(20)), containerFromXml)
            bottomMargin(roundToPx(dpToPx(8)), containerFromXml)
        }

        // Style 4 sets only a 3 dp bottom margin, and only when the container's layout params
        // support margins. requestLayout is needed because changing the params field in place does
        // not trigger a new layout.
        if (displayStyle == 4) {
            val container: View? = containerFromXml
            val margin = roundToPx(dpToPx(3))
            if (container != null) {
                (container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
                container.requestLayout()
            }
        }
        // Keeps the previous product when there is no aweme to read from
        v?.aweme?.let { aweme ->
            product = aweme.productsInfo?.firstOrNull()
        }

        titleView.text = product?.title ?: ""

        // Defaults are reset on every bind, so a reused card that had a label returns to the plain
        // look: leading icon shown, label image and arrow hidden, 4 dp top padding.
        setViewVisibility(leadingIcon, View.VISIBLE)

        setVisibilityOf(View.GONE, labelImage)

        setViewVisibility(arrowIcon, View.GONE)

        topPadding(roundToPx(dpToPx(4)), contentLayout)
        // Only the first promotion label counts. When present, it replaces the leading icon with
        // the label image, shows the arrow, and reduces the top padding to 2 dp. It also
        // overwrites the product title with the label text, or with an empty string when that text
        // is null.
        product?.promotionLabels?.getOrNull(0)?.let { label ->
            setViewVisibility(leadingIcon, View.GONE)
            setVisibilityOf(View.VISIBLE, labelImage)
            // The image variant follows dark mode on the label image view's context. If the chosen
            // variant is null, the request is built with a null uri and url list.
            val labelImageModel: Image? = if (labelImage.context.isDarkMode()) {
                label.icon?.labelImageDark
            } else {
                label.icon?.labelImageLight
            }
            val request = ImageLoader.load(ImageUrlModel(labelImageModel?.uri, labelImageModel?.urlList))
            request.target = labelImage
            display(request)
            setViewVisibility(arrowIcon, View.VISIBLE)
            topPadding(roundToPx(dpToPx(2)), contentLayout)
            titleView.text = label.text ?: ""
        }
        // Like the long press below, this reads fields at tap time and unwraps extraParam and
        // extraParam2 with !!, so bindExtraProductData must have run first.
        val listener = View.OnClickListener {
            goToNewProductPage(context, product, productModel, searchCardState, extraParam!!, extraParam2!!)
            ProductCompat().sendFromPageLiveCardClick(searchAbility, product?.id,productModel)
        }
        // ClickListenerWrapper wraps the listener only when ClickWrapConfig.enabled is set, and
        // TrackingClickListener always wraps outermost.
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        // In offline mode the injector is applied to this view before setOnClickListener, so the
        // tracking listener is set after it.
        if (OfflineModeState.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackingListener)

        bindLongPress(this, {
            goToNewProductPage(context, product, productModel, searchCardState, extraParam!!, extraParam2!!)
        }, {})
    }

    override fun pauseDisplay() {
    }

    override fun resumeDisplay() {
    }

}
