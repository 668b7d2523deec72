/*
 * Shows a live product banner. The layout is inflated into the view itself. bindExtraProductData
 * stores the search state and two extra parameters. bindProductData then picks the aweme's first
 * product, sets the entry title, and wires click and long press to open the product page.
 * pauseDisplay and resumeDisplay cancel and replace a single resumeJob.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.aweme.search.ecommerce.live.IExtendedTopLiveProductView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job

class LiveBannerAssem(context: Context,  private val onAttachCallback: () -> Unit) :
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

    /**
     * Because this view is passed as the root, inflate attaches the layout and returns this view
     * itself, so the corner radius set in init rounds the whole banner.
     */
    private val rootView = View.inflate(context, R.layout.f4r, this) as LinearLayout
    private var containerView: LinearLayout? = null
    private var entryTitleView: TuxTextView? = null

    // Looked up lazily and cached on first access
    var containerFromXml: LinearLayout
        get() = containerView ?: findViewById<LinearLayout>(R.id.efv).also { containerView = it }
        set(value) {
            containerView = value
        }

    // Looked up lazily and cached on first access
    var entryTitleFromXml: TuxTextView
        get() = entryTitleView ?: findViewById<TuxTextView>(R.id.gt9).also { entryTitleView = it }
        set(value) {
            entryTitleView = value
        }

    private var resumeJob: Job? = null

    init {
        rootView.setCornerRadius(6f)
        // onAttachCallback comes from the constructor and runs from the attach listener, not
        // during construction.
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
        // tags falls back to an empty list when the model is null or has no tags.
        tags = v?.tags ?: arrayListOf()
        // Keeps the previous product when there is no aweme to read from
        v?.aweme?.let { aweme ->
            product = aweme.productsInfo?.firstOrNull()
        }

        // In mode 6 the title is always the ja9 string. Otherwise it uses the product's anchor
        // icon text and falls back to that same string when the product, its style or the text is
        // null.
        entryTitleFromXml.text = if (LayoutModeUtils.getMode() == 6) {
            context.getString(R.string.ja9)
        } else {
            product?.liveProductAnchorStyle?.anchorIconText ?: context.getString(R.string.ja9)
        }
        // The handlers read product, productModel and the extra params when tapped, not when
        // bound, so a later bind changes what a tap opens. extraParam and extraParam2 are
        // unwrapped with !!, so bindExtraProductData must run before any click or long press.
        bindClickAction({
            goToNewProductPage(context, product, productModel, searchCardState, extraParam!!, extraParam2!!)
            ProductCompat().sendFromPageLiveCardClick(searchAbility, product?.id,productModel)
        }, this)

        bindLongPress(this, {
            goToNewProductPage(context, product, productModel, searchCardState, extraParam!!, extraParam2!!)
        }, {})
    }

    override fun pauseDisplay() {
        resumeJob?.cancel()
    }

    override fun resumeDisplay() {
        // Cancelling first keeps at most one resume job referenced across repeated resumes.
        resumeJob?.cancel()
        resumeJob = launchIfActive {
        }
    }

}
