/*
 * Builds and shows a banner popup over the host activity's container view and reports it to the
 * live service. showPopup sets up the banner, shows it, then makes two child views of its content
 * clickable. reportAndGoLive logs a click and then starts live with the given context.
 */
package app.ui

import Y.ACListenerS112S0200000_12
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS574S0100000_12

@PopupName("live_broadcast_lop_banner")
class LiveBroadcastBanner(
    ri: AiTheaterViewModelFactory,
    hostActivity: HostActivity,
) : BasePopup2(ri) {

    override val priority = 506
    val containerId = R.id.rbp
    val activity: Activity = hostActivity
    val count = LazyFactory.create(ArrayLookup.get(177))
    val label = LazyFactory.create(ArrayLookup.get(178))

    /**
     * The lazily created count value must be a Number; toInt drops any fraction.
     */
    fun getCountValue(): Int = (count.value as Number).toInt()

    /**
     * No condition is checked here, so the popup is always eligible to show.
     */
    override fun canShow() = true

    override fun showPopup(rd: PopupContext): Any {
        val rootView = activity.findViewById<View>(containerId)

        // The same container is looked up twice: as a ViewGroup to host the banner, and as the
        // View that is returned.
        val popup = BannerHolder(activity.findViewById<ViewGroup>(containerId), true).popup
        popup.setCallback(AwS564S0100000_2(this, 1074))
        // 42 dp is converted to pixels and rounded before it is used as the vertical offset.
        val offsetY = PixelRounding.round(Dimens.dp(42))
        popup.params.offsetY = offsetY
        val onDismissListener = AwS574S0100000_12(this, 652)
        popup.params.onDismissListener = onDismissListener
        val title = rd.context.getString(R.string.vq3)
        popup.params.title = title
        val description = rd.context.getString(R.string.vq4)
        popup.params.description = description

        // 显示条幅本体。
        popup.show()

        // The content view is read after show(), and each target view is skipped if it is absent.
        val cv = popup.contentView
        if (cv != null) {
            cv.findViewById<View>(R.id.eke)?.let {
                it.isClickable = true
                ViewUtils2.bindClick(ACListenerS112S0200000_12(popup, this, 84), it)
            }

            cv.findViewById<View>(R.id.osj)?.let {
                it.isClickable = true
                ViewUtils2.bindClick(ACListenerS112S0200000_12(popup, this, 85), it)
            }
        }

        // The show event is logged before the live service is told the entry was shown.
        ServiceManager.get().getService(ILiveOuterService::class.java).logEvent("show", null)
        ServiceManager.get().getService(ILiveOuterService::class.java).onEntryShown()

        // Returns the container view, not the popup.
        return rootView
    }

    companion object {
        @JvmStatic
        fun reportAndGoLive(context: Context) {
            // The click is logged before live is started.
            ServiceManager.get().getService(ILiveOuterService::class.java).logEvent("click", "golive")
            ServiceManager.get().getService(ILiveOuterService::class.java).startLive(context)
        }
    }
}
