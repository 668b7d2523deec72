/*
 * Routes /bindemail schema requests straight to SubscribeUriDispatcher after the base handling,
 * with no parameters declared.
 */
package app.ui

import android.content.Context
import android.net.Uri

class BindEmailSchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/bindemail"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        // The dispatcher's result is ignored, so this handler reports the request handled either
        // way.
        SubscribeUriDispatcher.handleUri(context, request, routeParams)
        return true
    }
}
