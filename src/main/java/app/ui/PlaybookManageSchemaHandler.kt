/*
 * Handles the playbook manage schema: each entry point first reloads the manage-panel fields from
 * the request URI via parseParams, then acts on them. Both panel entries open the session's
 * playbook panel with the parsed entrance, tab and scene. They differ only in whether the session
 * is found through the bound data channel or with null. openRecordPage packs the fields as JSON
 * under target_open 2 for PlaybookOuterUtils, and openLiveRoom adds the live title to the URI
 * before routing to one-tap go-live.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdkapi.host.IHostAction
import java.util.Collections
import org.json.JSONObject

class PlaybookManageSchemaHandler(schemaHandlerParams: SchemaHandlerParams) :
    BasePlaybookSchemaHandler(schemaHandlerParams) {

    private val schemaNameList: MutableList<String> =
        Collections.singletonList(SchemaConstants.PLAYBOOK_MANAGE_SCHEMA.str)
    /**
     * Panel type 1 maps to the INTERACT entrance and any other value to MULTI_GUEST; the
     * first-level tag becomes the panel's default selected tab, and both default to 1.
     */
    private var manageePanelType = 1
    private var firstLevelTagType = 1
    private var panelEntrance = ""
    private var from = ""
    private var isActivity: Boolean = true
    private var liveTitle = ""
    private var panelType: Int = 0

    override fun schemaNames(): MutableList<String> {
        return schemaNameList
    }

    override fun openPlaybookPanel(nv: RouteRequest): Boolean {
        parseParams(nv)
        // Example: playbook_manage_panel_type=2 gives MULTI_GUEST, while a missing or unparsable
        // value falls back to 1 and gives INTERACT.
        val entranceType =
            if (manageePanelType == 1) EntranceType4.INTERACT else EntranceType4.MULTI_GUEST
        var interactSession = ServiceLocator.getService(IInteractService::class.java)
            .findSession(dataChannelRef?.get())
        // The session lookup may yield null, in which case nothing opens, though true is still
        // returned.
        interactSession?.openPlaybookPanel(true, panelEntrance, FromPageParams(from, this.isActivity), fromScene = entranceType, defaultSelectedTab = firstLevelTagType)
        return true
    }

    override fun openPlaybookPanelDefault(nv: RouteRequest): Boolean {
        parseParams(nv)
        val entranceType =
            if (manageePanelType == 1) EntranceType4.INTERACT else EntranceType4.MULTI_GUEST
        var interactSession = ServiceLocator.getService(IInteractService::class.java)
            .findSession(null)
        interactSession?.openPlaybookPanel(true, panelEntrance, FromPageParams(from, this.isActivity), fromScene = entranceType, defaultSelectedTab = firstLevelTagType)
        return true
    }

    private fun parseParams(nv: RouteRequest) {
        val uri = nv.uri
        manageePanelType =  uri?.getParam("playbook_manage_panel_type")?.parseIntSafely() ?: 1
        firstLevelTagType =  uri?.getParam("playbook_manage_first_level_tag_type")?.parseIntSafely() ?: 1
        panelEntrance = uri?.getParam("panel_entrance") ?: "activity"
        from = uri?.getParam("from") ?: "schema"
        // Only the exact text "1" sets true once present; absence keeps the default true.
        isActivity = uri?.getParam("is_activity")?.let { it == "1" } ?: true
        liveTitle = uri?.getParam("live_title") ?: ""
        panelType = uri?.getParam("panel_type")?.parseIntSafely() ?: 0
    }


    override fun openRecordPage(context: Context, nv: RouteRequest): Boolean {
        parseParams(nv)
        val sourceParams = org.json.JSONObject()
        // Keys match those handlePlaybookOuter reads for its manage-panel branch, which
        // target_open 2 selects.
        sourceParams.put("target_open", "2")
        sourceParams.put("playbook_manage_panel_type", manageePanelType)
        sourceParams.put("playbook_manage_first_level_tag_type", firstLevelTagType)
        sourceParams.put("is_activity", if (isActivity) "1" else "0")
        sourceParams.put("panel_entrance", panelEntrance)
        sourceParams.put("from", from)
        sourceParams.put("panel_type", panelType)
        sourceParams.put("live_title", liveTitle)
        val uriString = "sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params=${android.net.Uri.encode(sourceParams.toString())}"
        ServiceLocator.getService(IHostAction::class.java)
            .handleSchema(context, uriString, Bundle())
        return true
    }

    override fun openLiveRoom(
        context: Context,
        nv: RouteRequest,
        roomSettings: Map<*, *>?
    ) {
        parseParams(nv)
        val uri = nv.uri
        uri?.run {
            // liveTitle comes from parseParams; when live_title is missing, an empty title
            // parameter is still appended.
            val realUri = uri.buildUpon().appendQueryParameter("title", liveTitle).build()
            val request = RouteRequest()
            request.uri = buildOneTapGoLiveUri(realUri)
            router.open(context, request, roomSettings)
        }
    }
}
