/*
 * Inflates a card-styled entrance bubble under a themed context and binds it to product detail
 * data from PdpViewModel. bind hides the card for a null bubble and renders only bubbleType 1,
 * with a background, icon, rich title and click. Any other type is hidden and reported. When the
 * card ends up visible, bind attaches an exposure callback. Both the click and the exposure call
 * buildTrackParams when they fire. It merges page fields from the view model, the current network
 * type and parsed daInfo into one map.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

class EntranceBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : CardView(ThemedContext(context, R.style.x4), attrs, 0) {

    /**
     * This is a second ThemedContext with the same style as the one given to CardView. It is the
     * one used for inflation, the attribute-based background and the Wi-Fi check.
     */
    val themedContext = ThemedContext(context, R.style.x4)

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this
        // inflation must come before the findViewById properties below. Moved after them, those
        // lookups would search an empty card.
        inflate(themedContext, R.layout.aqh, this)
    }

    val bubbleContainer = findViewById<LinearLayout>(R.id.jkd)
    val iconImage = findViewById<SmartImageView>(R.id.li7)
    val titleText = findViewById<TuxTextView>(R.id.zrf)

    /**
     * As a getter, this builds a new drawable on every read. Fill and stroke colors are theme
     * attributes resolved against themedContext, the corners are 8dp and the stroke is 1dp in
     * pixels.
     */
    private val backgroundDrawable: Drawable
        get() = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a0n
            cornerRadius = 8.dpToPx()
            strokeColorRes = R.attr.zc
            strokeWidth = 1.dpToPx().pixel
        }.build(themedContext)

    fun bind(bubble: EntranceBubble?, viewModel: PdpViewModel) {
        if (bubble == null) {
            hideView(this)
            return
        }

        changeVisibility(visibility = View.VISIBLE, this)

        // Only type 1 is rendered. Any other value hides the card and reports the whole bubble's
        // string form.
        when (bubble.bubbleType) {
            1 -> {
                changeVisibility(visibility = View.VISIBLE, bubbleContainer)
                bubbleContainer.background = backgroundDrawable
                val icon: Icon? = bubble.icon
                val image: Image? = icon?.icon
                val view = iconImage
                val scaleType = ImageScaleType.CENTER_CROP
                val request = ImageLoader.request(image)
                // Request the view's own size when its layout params fix one
                val layoutParams = view.layoutParams
                val height = layoutParams.height
                // Both sizes must be positive, so WRAP_CONTENT or MATCH_PARENT on either one skips
                // this. For example, 72 by 72 pixel layout params request a 72 by 72 image.
                if (height > 0) {
                    val width = layoutParams.width
                    if (width > 0) {
                        request.width = width
                        request.height = height
                    }
                }
                request.diskCacheEnabled = true
                request.enableAnimation = true
                request.scaleType = scaleType
                request.target = view
                request.display(ImageLoadCallback(null, null, 1))
                buildRichText(titleText, bubble.title, "pdp_entrance_bubble", null)
                setClickListener({
                    // The jump URL is opened with the clicked view's context, and the click event
                    // is then sent with freshly built params.
                    bubble.jumpUrl.startPage(it.context, null)
                    viewModel.clickWidgetEvent(buildTrackParams(bubble, viewModel))
                }, this)
            }

            else -> {
                hideView(this)
                report("gec_pdp_live_playback_widget unknown bubbleType $bubble")
            }
        }

        // After the when, visibility shows which branch ran: type 1 leaves the card VISIBLE and
        // the else branch hides it. Exposure is therefore bound only for rendered bubbles.
        if (getVisibility() == View.VISIBLE) {
            ViewEventBinder.bindExposure(view = this, params = ExposureParams()) {
                viewModel.viewWidgetEvent(buildTrackParams(bubble, viewModel))
            }
        }
    }

    /**
     * Keys are written in order and later writes win, so daInfo entries merged at the end override
     * the same keys set earlier. For example, a page_name in daInfo replaces "product_detail".
     */
    fun buildTrackParams(bubble: EntranceBubble, viewModel: PdpViewModel): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["enter_from"] = viewModel.getEnterFromInfo()
        map["page_name"] = "product_detail"
        // If enterParam or its trackParams is missing, previous_page and source_page_type are
        // still put in the map, with null values.
        map["previous_page"] = viewModel.enterParam?.trackParams?.get("previous_page")
        map["source_page_type"] = viewModel.enterParam?.trackParams?.get("source_page_type")
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceServiceManager.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.record(
                elapsedRealtime,
                1,
                INetworkUtilDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ECommerceServiceManager.ensureInit()
            service = ECommerceServiceManager.serviceProvider.getService(INetworkUtilDependencyService::class.java)
        }
        // 1 means the themed context reports Wi-Fi and 0 means any other connection.
        map["network_type"] = if ((service as INetworkUtilDependencyService).isWifi(themedContext)) 1 else 0
        map["module_name"] = "entrance_bubble"
        // runCatching swallows any exception thrown while reading or parsing daInfo, so bad data
        // still returns the map without the extra entries.
        runCatching {
            bubble.extraInfo?.daInfo?.let {
                it.parseMap()?.let { daInfo ->
                    map.putAll(daInfo)
                }
            }
        }
        return map
    }
}
