/*
 * Handles the playbook-create schema by implementing the four actions of
 * BasePlaybookSchemaHandler. Each action first calls parseRequestParams, which overwrites the
 * handler's fields from the request link. It then shows a playbook panel, opens the record page
 * with those fields packed as JSON, or opens a one-tap go-live link built from the request.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdkapi.host.IHostAction
import org.json.JSONObject

/**
 * 创建直播任务
 */
class PlaybookCreateSchemaHandler(handlerParams: SchemaHandlerParams) :
    BasePlaybookSchemaHandler(handlerParams) {

    override fun schemaNameList(): List<String> {
        return listOf(SchemaConstants.PLAYBOOK_CREATE_SCHEMA.str)
    }

    var isActivity: Boolean = true
    var fromSource: String = ""
    var panelEntrance: String = ""
    var liveTitle: String = ""
    var panelType: Int = 0

    fun parseRequestParams(nv: SchemaRequest) {
        nv.uri?.let { uri ->
            isActivity = uri.readQueryParam("is_activity")?.let { it == "1" } ?: true
            fromSource = uri.readQueryParam("from") ?: "schema"
            panelEntrance = uri.readQueryParam("panel_entrance") ?: "activity"
            liveTitle = nv.uri?.readQueryParam("live_title").orEmpty()
            panelType = nv.uri?.readQueryParam("panel_type")?.parseIntSafely() ?: 0
        }
    }

    override fun openPlaybookPanelDefault(nv: SchemaRequest): Boolean {
        parseRequestParams(nv)
        val defaultPanel =
            getService(IInteractService::class.java).getPlaybookPanel(null)
        // The panel is shown from its callback rather than at once, and true is returned even when
        // no panel is available.
        defaultPanel?.addCallback { defaultPanel.showPanel(this@PlaybookCreateSchemaHandler) }
        return true
    }

    override fun openPlaybookPanel(nv: SchemaRequest): Boolean {
        parseRequestParams(nv)
        val panel = getService(IInteractService::class.java).getPlaybookPanel(
            dataChannelRef?.get()
        )
        panel?.addCallback { panel.showPanel(this@PlaybookCreateSchemaHandler) }
        return true
    }


    override fun openRecordPage(context: Context, nv: SchemaRequest): Boolean {
        parseRequestParams(nv)
        // With all defaults this gives target_open 3, panel_type 0, an empty live_title,
        // is_activity 1, from schema and panel_entrance activity; the JSON is URL-encoded into
        // source_params.
        val sourceParams = JSONObject().also {
            it.put("target_open", "3")
            it.put("panel_type", panelType)
            it.put("live_title", liveTitle)
            it.put("is_activity", if (isActivity) "1" else "0")
            it.put("from", fromSource)
            it.put("panel_entrance", panelEntrance)
        }
        val uri =
            "sslocal://openRecord?entre_from=direct_shoot&tab=live&source_params=${Uri.encode(sourceParams.toString())}"
        getService(IHostAction::class.java).handleSchema(
            context,
            uri,
            Bundle()
        )
        return true
    }

    override fun openLiveRoom(context: Context, nv: SchemaRequest, map: Map<String, String>) {
        parseRequestParams(nv)
        nv.uri?.let { uri ->
            handlerParams.open(
                context,
                SchemaRequest().apply {
                    // live_title is appended as title before wrapping, so it reaches the go-live
                    // link both inside origin_schema and as a copied parameter.
                    this.uri =
                        buildOneTapGoLiveUri(
                            uri =
                                uri.buildUpon().appendQueryParameter(
                                    "title",
                                    uri.readQueryParam("live_title")
                                ).build()
                        )
                },
                map
            )
        }
    }
}
