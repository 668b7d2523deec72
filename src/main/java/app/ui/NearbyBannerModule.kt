/*
 * Inflates a subclass-chosen layout into the root view, attaches a throttled click handler to it,
 * and reports a show event for the first banner in the stored response. Set bannerResponse before
 * calling reportBannerShow. rootView stays null until createView runs and finds a ViewGroup.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedBanner
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.host.IHostUser
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.jvm.internal.AwS568S0100000_6

abstract class NearbyBannerModule(
    val context: Context,
) : ViewFactory2 {
    val bannerContainerView = LazyKt2.lazy(AwS533S0100000_6(this, 716))
    val bannerTitleView = LazyKt2.lazy(AwS533S0100000_6(this, 714))
    val bannerContentView = LazyKt2.lazy(AwS533S0100000_6(this, 715))
    var bannerResponse: BaseListResponse<FeedItem, FeedExtra>? = null
    var bannerKey: String? = null
    var rootView: ViewGroup? = null

    abstract fun layoutResId(): Int

    override fun createView(): View {
        // If inflation does not produce a ViewGroup, the result becomes null: rootView stays null,
        // no click handler is attached and a fresh empty View is returned.
        val viewParent = ViewUtils5
            .inflate(ViewUtils5.from(this.context), layoutResId(), null, false)
            .let { it as? ViewGroup }
        this.rootView = viewParent
        if (viewParent != null) {
            // The handler is attached through setThrottledClick with a 500 ms interval rather than
            // as a plain click listener.
            LiveUtilsKt.setThrottledClick(500L, viewParent, AwS568S0100000_6(this, 449))
        }
        return this.rootView ?: View(this.context)
    }

    fun reportBannerShow() {
        // Any null link in the response, extra, container and list chain ends the method without
        // sending an event.
        val response = this.bannerResponse
        if (response != null) {
            val extra = response.extra
            if (extra != null) {
                val bannerContainer = extra.bannerContainer
                if (bannerContainer != null) {
                    val bannerList = bannerContainer.bannerList
                    if (bannerList != null) {
                        // Only index 0 is reported, and an empty list yields null here, so no
                        // event is sent.
                        val banner = ListUtils17.getOrNull(0, bannerList) as FeedBanner?
                        if (banner != null) {
                            val eventBuilder = LiveEventFactory.createEvent("livesdk_activity_banner_show")
                            eventBuilder.putValue(banner.id, "activity_name")
                            val host = ServiceLocator26.getService<IHostUser>(IHostUser::class.java) as IHostUser
                            val curUser = host.curUser
                            // When curUser is null the event is still sent, with null passed as
                            // user_id.
                            eventBuilder.putValue(curUser?.id, "user_id")
                            eventBuilder.putValue("toplive_banner", "banner_page")
                            eventBuilder.send()
                            return
                        }
                        return
                    }
                }
            }
        }
    }
}
