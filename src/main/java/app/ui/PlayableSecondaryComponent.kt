package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.internal.AFwS186S0000000_11

class PlayableSecondaryComponent : FeedCardBinder {
    val commerceServiceLazy = LazyFactory2.lazyOf(AFwS186S0000000_11.`get$arr$`(357))
    var layout: FrameLayout? = null

    override fun createView(host: HostActivity, container: ViewGroup): View? {
        val frameLayout = FrameLayout(host)
        this.layout = frameLayout
        return frameLayout
    }

    override fun unbind() {

    }

    override fun onVideoEvent(event: VideoEvent, aweme: Aweme, isActive: Boolean, host: Fragment) {
        val holder = ActivityStack2.getTopHolder()
        var activity: Activity? = null
        if (holder != null) {
            activity = holder.getActivity()
        }
        val awemeId = event.category
        val svc = this.commerceServiceLazy.value as ICommerceService?
        if (svc != null) {
            val feedSvc = svc!!.getFeedService()
            if (feedSvc != null) {
                val wrapper = feedSvc!!.getAnoleAd(activity, aweme as Aweme, awemeId, true)
                if (wrapper != null) {
                    val mgr = wrapper!!.getAnoleManager()
                    if (mgr != null) {
                        if (!isActive) {
                            val slot = AnoleSlot.TT_PLAYABLE_SECONDARY_PAGE
                            val slotName = slot!!.getSlotName()
                            mgr!!.removeSlot(slotName)
                            mgr!!.unbindSlot(slotName)
                        } else {
                            val slot = AnoleSlot.TT_PLAYABLE_SECONDARY_PAGE
                            val slotName = slot!!.getSlotName()
                            mgr!!.mount(this.layout, slotName, null)
                            val slot1 = AnoleSlot.TT_PLAYABLE_SECONDARY_PAGE
                            val slotName1 = slot1!!.getSlotName()
                            mgr!!.showSlot(slotName1)
                        }
                    }
                }
            }
        }
    }

    override fun resolveInOut(event: VideoEvent): EventResult {
        return InOutResolver.resolveInOutState(event)
    }
}
