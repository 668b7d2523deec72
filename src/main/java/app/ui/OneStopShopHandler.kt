/*
 * Opens the one-stop-shop sheet for deep links with path /one_stop_shop. handle first lets the
 * base handler run. It then copies query and handler parameters into a log bundle and resolves an
 * enter_from value. Next it finds the hosting activity's fragment manager and navigates to the
 * sheet fragment class that the IPcsService business service returns.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService

class OneStopShopHandler : DeepLinkHandler() {

    override fun getSchemaParams(): List<SchemaParam> {
        return emptyList()
    }

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/one_stop_shop"
    }

    override fun handle(
        context: Context,
        schemaRequest: SchemaRequest,
        handlerParams: Map<String, String>?
    ): Boolean {
        super.handle(context, schemaRequest, handlerParams)
        val uri = schemaRequest.uri ?: return false
        val logPb = Bundle().apply {
            uri.queryParameterNames.forEach { safePutString(it, uri.getQueryParameter(it), this) }
            // Handler parameters are written after the query parameters, so a key present in both
            // is put twice, with the handler's value last.
            handlerParams?.forEach { (key, value) -> safePutString(key, value, this) }
        }
        // enter_from takes precedence over enter_from_merge, and with neither the value is empty.
        // It is put after both copies above, so it is the last write for that key.
        val enterFrom = uri.getQueryParameter("enter_from")
            ?: uri.getQueryParameter("enter_from_merge")
            ?: ""
        safePutString("enter_from", enterFrom, logPb)
        // If the context does not resolve to an activity, handling stops with false, even though
        // the base handler has already run.
        val fragmentManager = ActivityResolver.findActivity(context)?.supportFragmentManager
            ?: return false
        val sheetFragment = getService(IPcsService::class.java).businessService().getOneStopSheet(null)
        // Navigation happens only when the service returns a LiveSheetFragment, and only its class
        // is passed, together with live_smb_one_stop_sheet and logPb. Any other result skips
        // navigation but still returns true.
        if (sheetFragment is LiveSheetFragment) {
            navigateToFragment(
                fragmentManager,
                sheetFragment.javaClass,
                "live_smb_one_stop_sheet",
                null,
                logPb
            )
        }
        return true
    }
}
