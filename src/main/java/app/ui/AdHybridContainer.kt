/*
 * Wraps one hybrid ad container that the ad hybrid container manager service creates for an Aweme,
 * with itself bound as the page callback. The callbacks record the rendered view and the load
 * state. show and attach move that view into a host FrameLayout and report onShow or onUpdate
 * events that carry activeIndex and containerKey. onHide reports onHide. show and onHide do
 * nothing until onPageAttached has supplied a view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

class AdHybridContainer(
    context: Context,
    aweme: Aweme,
    val containerKey: Int
) : SparkPageCallback {

    var containerView: View? = null
    var activeIndex: Int = 0

    var pageUrl: String = ""
    val observerSource: ContainerObserverSource?
    var pageLoaded: Boolean = false

    init {
        val sp: SourceProps? = HybridParams.sourceParams(context, aweme)
        observerSource = ServiceManager.get().getService(IAdHybridContainerManager::class.java).createContainer(
            sp,
            HybridParams.containerParams(context, aweme, containerKey)
        )
        observerSource?.bind(HybridParams.containerParams(context, aweme, containerKey), this, null)
    }

    fun onHide() {
        // Before onPageAttached there is no view, so no onHide event is sent.
        if (containerView == null) {
            return
        }
        observerSource?.let {
            val jo: JSONObject = JSONObject()
            jo.put("activeIndex", activeIndex)
            jo.put("containerKey", containerKey)
            it.dispatchEvent("onHide", jo)
        }
    }

    /**
     * Marks the page loaded and keeps its view for later reparenting. PhotoCarouselManager reads
     * pageLoaded when it judges label state.
     */
    override fun onPageAttached(page: ContainerModel) {
        pageLoaded = true
        containerView = page.realView
    }

    /**
     * Any page event clears pageLoaded and stores the url. PhotoCarouselManager reports that url
     * in DataLoadFail.
     */
    override fun onPageEvent(url: String, event: String?) {
        pageLoaded = false
        pageUrl = url
    }

    fun show(activeIndex: Int, layout: FrameLayout) {
        if (containerView == null) {
            return
        }
        // The activeIndex argument is applied only through attach. When the view is already in
        // this layout, onShow carries the index stored by the last attach.
        if (containerView?.getParent() != layout) {
            attach(activeIndex, layout)
        }
        observerSource?.let {
            val jo: JSONObject = JSONObject()
            jo.put("activeIndex", this.activeIndex)
            jo.put("containerKey", containerKey)
            it.dispatchEvent("onShow", jo)
        }
    }

    fun attach(activeIndex: Int, layout: FrameLayout) {
        // Empties the target layout and removes the view from its old parent, because addView
        // throws for a child that still has a parent. The view is then added filling the layout,
        // since -1 is MATCH_PARENT. activeIndex is still updated and onUpdate sent even when no
        // view exists yet.
        if (containerView != null && containerView?.getParent() != layout) {
            ViewUtils5.clearChildren(layout)
            val parent: ViewGroup? = containerView?.getParent() as ViewGroup?
            parent?.let { ViewUtils5.removeView(containerView, it) }
            layout.addView(containerView, ViewGroup.LayoutParams(-1, -1))
        }
        this.activeIndex = activeIndex
        observerSource?.let {
            val jo: JSONObject = JSONObject()
            jo.put("activeIndex", this.activeIndex)
            jo.put("containerKey", containerKey)
            it.dispatchEvent("onUpdate", jo)
        }
    }
}
