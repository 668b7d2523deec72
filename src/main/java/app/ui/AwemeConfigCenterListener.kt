/*
 * Hands each received JSON object to the config center service's getRespDataSync, with the call
 * wrapped in a KitExecutor.runSequence block.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.configcenter.IAwemeConfigCenterApi
import org.json.JSONObject

class AwemeConfigCenterListener : JsonEventCallback4 {
    /**
     * Looked up once, when the listener is built, not on each event.
     */
    val configCenterApi = ServiceManager.get().getService(IAwemeConfigCenterApi::class.java)

    override fun onEvent(jsonObject: JSONObject) {
        KitExecutor.runSequence {
            configCenterApi.getRespDataSync(jsonObject)
        }
    }
}
