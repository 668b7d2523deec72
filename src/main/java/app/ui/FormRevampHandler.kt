/*
 * Handles /form_revamp links by turning the old_schema query value into a form URL. It wraps that
 * URL with a FormParamsProvider and opens the result through one of two host services.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.user.IHostPad
import java.util.Collections

class FormRevampHandler : BaseSchemaHandler() {
    override fun getParams(): MutableList<SchemaParam> {
        return Collections.singletonList(
            SchemaParam("old_schema", ParamRequirement.IMPORTANT)
        )
    }

    override fun canHandle(uri: Uri): Boolean {
        val path = uri.path
        // Only the path is compared, and exactly: the query is ignored, and a trailing slash would
        // not match.
        return path == "/form_revamp"
    }

    override fun handle(
        context: Context,
        schemaRequest: SchemaRequest,
        param: MutableMap<String?, String?>?
    ): Boolean {
        super.handle(context, schemaRequest, param)
        val uri = schemaRequest.uri ?: return false
        // A missing uri or old_schema returns false before anything is opened. Past this point the
        // method always returns true.
        val oldSchema = uri.getQueryParameter("old_schema") ?: return false

        val formUrl = PcsLinkUtils.toFormUrl(oldSchema)
        val modifiedSchema = PinCardActionUtil.buildSchema(formUrl, FormParamsProvider(this, formUrl))
        // The result of q11() on IHostPad picks the dispatcher. The host action path gets a new
        // empty Bundle.
        if (ServiceLocator.getService(IHostPad::class.java).q11()) {
            ServiceLocator.getService(IActionHandlerService::class.java)
                .handle(context, modifiedSchema)
        } else {
            ServiceLocator.getService(IHostAction::class.java)
                .handleSchema(context, modifiedSchema, Bundle())
        }
        return true
    }
}
