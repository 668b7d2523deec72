/*
 * Shows the gift page banner in a native GiftPanelBannerView. show binds the banner data and a
 * schema click handler tagged with the viewer's role. It also reports a
 * livesdk_subscribe_icon_show event when the selection has changed on an enabled gift panel leaf.
 * The view is returned even when giftPageBanner is null, and is then left with whatever it held
 * before.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import listener.SchemaClickListener

class GiftBarHolder(val context: Context, view: View, val dataChannel: DataChannel) : TopBanner {

    override val bannerType: BannerType9 = BannerType9.TAB
    val bannerLazy: Lazy<GiftPanelBannerView> = lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<GiftPanelBannerView>(2131171481)
    }

    override fun canShow(info: GiftPanelTopBannerInfo): Boolean {
        return info.giftPageBanner != null
    }

    override fun show(info: GiftPanelTopBannerInfo, callback: ResultCallbackB, bannerCallback: BannerCallback2): View {
        val banner = info.giftPageBanner
        val isAnchor = ViewUtils.isAnchor(dataChannel)
        // userType goes to both the click handler and the event's user_type value.
        val userType = if (isAnchor) "anchor" else "user"

        if (banner != null) {
            getBannerView().setData(banner)
            val view = getBannerView()
            val schema = banner.schemaUrl
            val clickHandler = TabBannerClickAction(this, banner, userType)
            val clickListener = SchemaClickListener(clickHandler, schema, 1)
            ViewUtils2.bindClick(view, clickListener)

            val parent = info.parentLeaf
            if (parent is GiftPanel) {
                val leaf = parent
                if (leaf.isLeafEnabled) {
                    val compareItem = info.compareItem
                    val currentItem = info.item
                    // The event is sent only when compareItem differs from item, so showing the
                    // same selection again does not repeat the report.
                    if (compareItem != currentItem) {
                        val x = EventFactory.createEvent("livesdk_subscribe_icon_show")
                        x.setDataChannelLogs(dataChannel)
                        x.putValue("gift_bar", "show_entrance")
                        x.putValue(userType, "user_type")
                        // Channel parameters are added after the fixed values, so the event
                        // carries both before it is sent.
                        EventParamsUtil.addChannelParams(x, dataChannel)
                        // When isBuriedField is true for this event name, the event goes through
                        // dispatchEvent, sendLiveDetail and reportEvent instead of a single send.
                        val buried = BuriedFieldReductionSetting.isBuriedField(x.getEventName())
                        if (!buried) {
                            x.send()
                        } else {
                            x.dispatchEvent()
                            x.sendLiveDetail()
                            x.reportEvent()
                        }
                    }
                }
            }
        }

        // Returned unconditionally, so callers always receive a non-null view from this banner.
        return getBannerView()
    }

    override fun getBannerView(): GiftPanelBannerView {
        return bannerLazy.value
    }

    override fun isAlwaysVisible(): Boolean {
        return false
    }

    override fun isBlockingPanel(): Boolean {
        return false
    }

    override fun onDetach() {
    }

    override fun refreshState() {
    }

    override fun release() {
    }
}
