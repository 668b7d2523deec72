/*
 * Builds, in code, a vertical bubble with an icon above a centered title and binds it to an
 * entrance bubble from PdpViewModel. bind shows or hides the view, fills the title and icon,
 * routes clicks to the view model and registers an exposure callback through the model's event
 * tracker. getExtraParams builds the network-type map that both the click and the exposure carry.
 * It finds the network service through the MonsterPluginSwitch path or the service provider.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

class BottomBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val iconView = SmartImageView(context)
    val titleView = TuxTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = DrawableLoader.loadDrawable(context, R.drawable.b7a)
        // Padding is 16dp on the left and right, 10dp on top and 8dp at the bottom, each converted
        // to pixels.
        setPadding(
            16.dpToPx().pixel,
            10.dpToPx().pixel,
            16.dpToPx().pixel,
            8.dpToPx().pixel
        )
        // The icon is fixed at 24 by 24 dp, with an 8dp gap below it before the title.
        LayoutParams(24.dpToPx().pixel, 24.dpToPx().pixel).apply {
            bottomMargin = 8.dpToPx().pixel
            iconView.layoutParams = this
        }
        addView(iconView)
        // -2 is WRAP_CONTENT for both dimensions, but the next line caps the title view at 14dp
        // tall.
        titleView.layoutParams = LayoutParams(-2, -2)
        titleView.maxHeight = 14.dpToPx().pixel
        addView(titleView)
        // This replaces the CENTER_HORIZONTAL set at the top, so the children are centered on both
        // axes.
        gravity = Gravity.CENTER
        titleView.textAlignment = TEXT_ALIGNMENT_CENTER
    }

    /**
     * A null bubble hides the view (8 is View.GONE) and returns early; otherwise it is made
     * visible (0) before its parts are filled.
     */
    fun bind(bubble: EntranceBubble?, model: PdpViewModel) {
        if (bubble == null) {
            setVisibility(8, this)
            return
        }
        setVisibility(0, this)

        val richText: ECRichText? = bubble.title
        if (richText != null) {
            titleView.setViewVisibility(0)
            buildRichText(titleView, richText, "PDPPopupBottomStyleContentView_titleView", null)
        } else {
            titleView.setViewVisibility(8)
        }

        val icon = bubble.icon
        // With no icon, no request is made, so iconView keeps whatever image it last held.
        if (icon != null) {
            val imageLoader = ImageLoader
            val img: Image? = icon.icon
            val req = imageLoader.request(img)
            req.diskCacheEnabled = true
            req.target = iconView
            req.load()
        }

        // getExtraParams runs when the view is tapped, so the network type reflects the connection
        // at that moment.
        setClickListener({
            model.clickEntranceBubble(bubble, getExtraParams())
        }, this)

        val tracker = model.eventTracker
        if (tracker != null) {
            val extra = bubble.extraInfo
            val vid = extra?.daInfo
            // Unlike the click, these params are computed once at bind time and captured by the
            // exposure callback.
            val params = getExtraParams()
            val slot = tracker.getDialogData()
            if (slot != null) {
                ViewEventBinder.bind(slot, ExposureParams(), { appear ->
                    tracker.sendDialogBubbleViewEvent(appear, vid, params)
                })
            }
            // This return means the hide below runs only when eventTracker is null; a null dialog
            // slot still leaves the bubble visible.
            return
        }
        // Without an event tracker the bubble stays hidden
        setVisibility(8, this)
    }

    /**
     * Returns a single-entry map: network_type is 1 on Wi-Fi and 0 otherwise, for example
     * {network_type=1}.
     */
    fun getExtraParams(): Map<String, Any> {
        // Resolve the network util service, through the monster plugin when it is enabled
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceServiceManager.ensureInit()
            // The start time, the interface name, the created class name and whether a service
            // came back are all passed to ServiceLoadMonitor.record.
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
        val network = (service as INetworkUtilDependencyService).isWifi(context)
        return mapOf(Pair("network_type", if (network) 1 else 0))
    }
}
