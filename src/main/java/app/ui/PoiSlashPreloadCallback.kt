/*
 * On each slash response, hands it to the response handler through TaskRunner8. When a setting
 * enables it, the class also starts one IO coroutine per page node to preload that node's
 * resources. Every other listener hook is empty.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PoiSlashPreloadCallback : PoiBaseAssem(), SlashRequestListener {

    override fun onRequestStart(param: SlashRequestParam?, tag: String?) {
    }

    override fun onResponseReceived(response: SlashApiResponse?, tag: String?) {
        TaskRunner8.execute { PoiSlashResponseHandler.handle(response) }
        // The setting "ls_image_preload_enable" defaults to 0; only a value of exactly 1 turns
        // preloading on.
        if (SettingsManager2.getPrimaryProvider()
                .getInt(
                    31744, 0, "ls_image_preload_enable", true
                ) == 1
        ) {
            // preload resources of every node that has data and a preload config
            response?.page?.nodes?.forEach {
                // Nodes without data, or without a config for this path, are skipped.
                val data = it.value.data ?: return@forEach
                val config = LsResourcePreloader.findConfig("/tiktok/poi/slash/v1", it.key) ?: return@forEach
                // Each node gets a new scope on Dispatchers.IO, so the launch returns at once and
                // the preload runs alongside this callback.
                CoroutineScope(Dispatchers.IO).launch {
                    LsResourcePreloader.preload(data, config, "/tiktok/poi/slash/v1", it.key)
                }
            }
        }
    }

    override fun onResponseUpdated(response: SlashApiResponse?, tag: String?) {
    }

    override fun onPageLoaded(page: ComponentsResponse?, tag: String?) {
    }

    override fun onPageError(
        page: ComponentsResponse?,
        callback: SlashCallback?,
        isEmpty: Boolean,
        tag: String?
    ) {
    }

    override fun onSuccess(tag: String?) {
    }

    override fun onRequestError(
        e: Throwable?,
        errorCallback: SlashCallback?,
        tag: String?
    ) {
    }
}
