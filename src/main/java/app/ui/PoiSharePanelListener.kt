/*
 * Lifecycle callback for a SparkActivity that stays subscribed to the event bus between onCreate
 * and onDestroy. It handles share-complete and suggest-edit events on the main thread. Both
 * handlers reach the activity's spark fragment through a weak reference and act only while that
 * fragment is resumed.
 */
package app.ui

import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class PoiSharePanelListener : SparkActivityCallback {

    private var activityRef: WeakReference<SparkActivity>? = null

    override fun onCreate(activity: SparkActivity, savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        activityRef = WeakReference(activity)
    }

    override fun onDestroy(activity: SparkActivity) {
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareCompleteEvent) {
        val activityRef = activityRef ?: return
        val activity = activityRef.get() ?: return
        val lite = activity.sparkFragment ?: return
        // Only point_of_interest share events open the IM share panel, anchored to the fragment's
        // context and view.
        if (event.type ==  "point_of_interest" && lite.isResumed) {
            val service = IMSharePanelApi.get().shareService
            service.show(lite.context, lite.view, event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPoiSuggestAnEditPopupEvent(event: PoiSuggestAnEditPopupEvent) {
        val activityRef = activityRef ?: return
        val activity = activityRef.get() ?: return
        activity.sparkFragment?.apply {
            if (!this.isResumed) return
            // This return exits the whole handler, so a null context skips the popup.
            val context = this.context ?: return
            PoiSuggestPopupHelper.show(context, event.value)
        }
    }

}
