/*
 * Forwards each overridden IMiniDramaLynxService call unchanged to an implementation found through
 * pluggableSpi, so callers can use one shared object without looking up the service themselves.
 * The lookup runs once, when the object is first initialized, and the delegate is then shared by
 * all callers.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.xplatform.service.IMiniDramaLynxService
import org.json.JSONObject

object MiniDramaLynxServiceProxy : IMiniDramaLynxService {
    /**
     * checkNotNull throws with this message if pluggableSpi returns null, so the object fails to
     * initialize instead of holding a null delegate.
     */
    val delegate: IMiniDramaLynxService =
        checkNotNull(pluggableSpi(IMiniDramaLynxService::class.java)) {
            "no implement IMiniDramaLynxService"
        }

    override fun render(
        schema: String?,
        container: ViewGroup?,
        initData: Map<String, Any?>?,
        context: Context?,
        reportCallback: (() -> Unit)?,
        failureCallback: (() -> Unit)?
    ) {
        // Named arguments pass each parameter through as received, including a null container,
        // context or callback.
        delegate.render(
            schema = schema,
            container = container,
            initData = initData,
            context = context,
            reportCallback = reportCallback,
            failureCallback = failureCallback
        )
    }

    override fun sendEvent(data: JSONObject, event: String, params: Map<String, Any?>?) {
        delegate.sendEvent(data, event, params)
    }

    override fun addCallback(callback: ILynxCallback) {
        delegate.addCallback(callback)
    }

    override fun addCallbacks(callback: List<ILynxCallback?>) {
        delegate.addCallbacks(callback)
    }

    override fun clearAll() {
        delegate.clearAll()
    }

    override fun release() {
        delegate.release()
    }
}
