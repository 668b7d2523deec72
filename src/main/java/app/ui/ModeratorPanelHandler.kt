/*
 * Routes deep links with path /service_moderator_panel to the moderator panel. handle reads four
 * query parameters from the request URI, packs them into ModeratorParams and asks the IPcsService
 * business service to show the panel.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService

class ModeratorPanelHandler : DeepLinkHandler() {
    override fun getSchemaParams(): List<SchemaParam> {
        return emptyList()
    }

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/service_moderator_panel"
    }

    override fun handle(
        context: Context,
        schemaRequest: SchemaRequest,
        handlerParams: Map<String, String>?
    ): Boolean {
        // With no URI there is nothing to read, so the link is reported as not handled.
        val uri = schemaRequest.uri ?: return false

        // Missing show_entrance, sec_anchor_id and anchor_id become empty strings, but room_id
        // stays null. For example, ?anchor_id=7 gives ttAnchorId "7", secAnchorId "" and roomId
        // null.
        val showEntrance = uri.getQueryParameter("show_entrance") ?: ""
        val secAnchorId = uri.getQueryParameter("sec_anchor_id") ?: ""
        val ttAnchorId = uri.getQueryParameter("anchor_id") ?: ""
        val roomId = uri.getQueryParameter("room_id")

        val moderatorParams = ModeratorParams(
            showEntranceType = showEntrance,
            secAnchorId = secAnchorId,
            ttAnchorId = ttAnchorId,
            roomId = roomId
        )

        getService(IPcsService::class.java).businessService().showModeratorPanel(moderatorParams)
        // Unlike the other handlers here, this one never calls super.handle.
        return true
    }
}
