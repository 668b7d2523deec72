/*
 * Times a network load and reports its outcome as an rd_ttec_store_net_load event. It also holds a
 * parameter map that can be pushed into a LynxKitView through a weak reference. fetchAndReport
 * returns the response and rethrows any failure after reporting it.
 */
package app.ui

import com.bytedance.router.RouteIntent
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class PageLoadTracker(val intent: RouteIntent, name: String) {
    val params = mutableMapOf<String, Any>()
    var kitViewRef = WeakReference<KitView>(null)

    /**
     * Does nothing when the view has been collected, is not a LynxKitView, or no params have been
     * added yet.
     */
    fun updateView() {
        val kitView = kitViewRef.get()
        if (kitView is LynxKitView && params.isNotEmpty()) {
            kitView.updateData(TemplateData.LJI(params))
        }
    }

    suspend fun fetchAndReport(
        currentPage: String,
        scene: String?,
        block: LoadBlock
    ): Response {
        val eventParams = mutableMapOf<String, Any>("current_page" to currentPage)

        if (scene != null) {
            eventParams["scene"] = scene
        }

        // The clock starts just before the block, so duration covers only the load, and duration
        // is recorded only on success.
        val startTime = System.currentTimeMillis()
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            eventParams["is_success"] = 0
            e.message?.let { eventParams["err_info"] = it }
            JsonEventParams.send("rd_ttec_store_net_load", eventParams)
            throw e
        }
        if (response.isCodeOK()) {
            eventParams["duration"] = System.currentTimeMillis() - startTime
            eventParams["is_success"] = 1
        } else {
            eventParams["is_success"] = 0
            eventParams["err_code"] = response.code
            response.message?.let { msg -> eventParams["err_info"] = msg }
        }
        JsonEventParams.send("rd_ttec_store_net_load", eventParams)
        return response
    }
}
