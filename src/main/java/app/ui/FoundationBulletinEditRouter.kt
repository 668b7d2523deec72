/*
 * Matches the foundation bulletin edit path and, after base handling, only posts a
 * BulletinEditAction event, ignoring query parameters and extras, and always returns true.
 */
package app.ui

import android.content.Context
import android.net.Uri

class FoundationBulletinEditRouter : DeepLinkHandler() {

    override fun getParams(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri) = uri.path == "/decoration/foundation_bulletin_edit"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        EventCenter.instance().post(BulletinEditAction())
        return true
    }
}
