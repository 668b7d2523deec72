/*
 * Listens to slash page requests and to the assem lifecycle, but only page errors have any effect.
 * When an error page came from the server, onPageError takes the logid of the first lynx
 * component. It passes that logid as poi_detail_request_id to the page JSON handler for the host
 * page. Every other callback has an empty body.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import org.json.JSONObject

class PoiDetailRequestListener : PoiBaseAssem(), SlashRequestListener, ShelfLoadListener {
    override fun onResponseUpdated(slashApiResponse: SlashApiResponse?, tag: String?) {
    }

    override fun onRequestError(throwable: Throwable?, slashCallback: SlashCallback?, tag: String?) {
    }

    override fun onPageError(
        componentsResponse: ComponentsResponse?,
        slashCallback: SlashCallback?,
        flag: Boolean,
        tag: String?
    ) {
        // Responses not loaded from the server report nothing.
        if (componentsResponse?.isLoadFromServer == true) {
            try {
                // find picks the first component whose type string is "lynx"; with none the logid
                // is null and nothing is sent.
                val lynxModel =
                    componentsResponse.components?.find { c -> c.componentType.type == "lynx" }
                val log = lynxModel?.baseResponse?.extra?.logid
                if (!log.isNullOrEmpty()) {
                    val json = JSONObject()
                    JsonUtils.putStringField(json, "poi_detail_request_id", log)
                    // Without a host there is no page to attach the JSON to, so nothing is sent.
                    host?.let {
                        LocalServicePassThroughDelegate.instance.handlePageJson(
                            PageFinder.via(it),
                            json,
                            true
                        )
                    }
                }
            } catch (e: Exception) {
                // Errors are handed to ViewUtils.fail instead of escaping the callback.
                ViewUtils.fail(e)
            }
        }
    }

    override fun onPageLoaded(componentsResponse: ComponentsResponse?, tag: String?) {
    }

    override fun onRequestStart(slashRequestParam: SlashRequestParam, tag: String?) {
    }

    override fun onSuccess(tag: String?) {
    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    override fun onCreate() {

    }

    override fun onViewCreated(view: View) {

    }

    override fun onDestroy() {

    }

    override fun onDestroyView() {

    }

    override fun onAttach() {

    }

    override fun onDetach() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onHiddenChanged(hidden: Boolean) {

    }

    override fun onResponseReceived(
        response: SlashApiResponse,
        tag: String?,
    ) {

    }
}
