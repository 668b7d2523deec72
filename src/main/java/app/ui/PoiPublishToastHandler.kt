/*
 * Review callback step that shows a toast after a POI is published, recording progress in index: 2
 * when there is no POI data, 1 while building, 3 once the toast is configured. When SAFHelper
 * reports SAF enabled the toast is anchored to the scene's fragment view or host view, otherwise
 * to the host activity.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22

class PoiPublishToastHandler : PoiReviewCallback {
    override var index: Int = 0
    var onFinish: (() -> Unit)? = null

    /**
     * Only stores the callback and logs an event; nothing in this class invokes it directly.
     */
    override fun bindOnFinish(cb: (() -> Unit)?) {
        onFinish = cb
        NearbyLocationServiceProxy.proxy.logEvent(
            "PoiCreate", "doAfterPoiPublishToastFinish"
        )
    }

    override fun show(
        host: HostActivity,
        scene: ScenePageHost,
        poiData: PoiData?,
        poiId: String,
        enterFrom: String
    ) {
        poiData ?: run {
            index = 2
            return
        }
        index = 1
        val toast: ToastBuilder6
        if (SAFHelper.isSafEnabled()) {
            // With neither a fragment view nor a host view, the method returns with index left at
            // 1 and no toast.
            val view = scene.getFragment()?.getView() ?: scene.getHostView() ?: return
            val str = view.getContext().getResources()?.getString(R.string.q45)
            toast = ToastBuilder6(view)
            toast.setText(str)
        } else {
            val str = host.getString(R.string.q45)
            toast = ToastBuilder6(host)
            toast.setText(str)
        }
        toast.setOnClick(AwS549S0100000_22(this, 56))
        index = 3
        toast.setStyle(R.style.x2)
        toast.show()
    }
}
