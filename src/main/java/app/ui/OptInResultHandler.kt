/*
 * Turns a /opt_in_result deep link into a request to open the plus opt-in page. After the base
 * handler runs, every query parameter is copied into a map. anchor_id and show_entrance are lifted
 * out of that map, and the whole map also goes along as otherParams.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams

/**
 * 处理 opt-in 结果页跳转
 * opt_in_result
 */
class OptInResultHandler : DeepLinkHandler() {

    override fun getSchemaParams(): List<SchemaParam> {
        return emptyList()
    }

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/opt_in_result"
    }

    override fun handle(
        context: Context,
        schemaRequest: SchemaRequest,
        handlerParams: Map<String, String>?,
    ): Boolean {
        super.handle(context, schemaRequest, handlerParams)
        val uri = schemaRequest.uri ?: return false
        val otherParams = hashMapOf<String, String>().apply {
            // Null values are stored as empty strings, so each query parameter name becomes a key
            // with a non-null value.
            uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it) ?: "") }
        }
        val service = getService(IPcsService::class.java)
        // Keys missing from the query yield empty strings here. Unlike the smb_optin handler, no
        // secAncId is passed.
        val pageParams = PcsServicePlusOptinPageParams(
            anchorId = otherParams["anchor_id"] ?: "",
            showEntrance = otherParams["show_entrance"] ?: "",
            otherParams = otherParams,
        )

        service.businessService().openPlusOptinPage(context, pageParams)
        return true
    }
}
