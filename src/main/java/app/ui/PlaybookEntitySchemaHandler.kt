/*
 * Handles the playbook entity schema by passing the whole request URI on rather than parsing it.
 * The panel entries give it to the session's openEntityUri. openRecordPage wraps it as entity_uri
 * under target_open 4 for PlaybookOuterUtils, and openLiveRoom turns it into a one-tap go-live
 * route. A missing URI makes each entry do nothing, returning false where a result is expected.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdkapi.host.IHostAction
import java.util.Collections
import org.json.JSONObject

class PlaybookEntitySchemaHandler(schemaHandlerParams: SchemaHandlerParams) :
    BasePlaybookSchemaHandler(schemaHandlerParams) {

    private val schemaNameList: MutableList<String> =
        Collections.singletonList(SchemaConstants.PLAYBOOK_ENTITY_SCHEMA.str)

    override fun schemaNames(): MutableList<String> {
        return schemaNameList
    }

    override fun openPlaybookPanel(nv: RouteRequest): Boolean {
        // Checked before the URI, so a disabled or preview state rejects even a well-formed
        // request.
        if (!playbookEnabled || isPreviewPage()) {
            return false
        }
        val uri = nv.uri ?: return false
        val dataChannel = dataChannelRef?.get()
        val interactSession = ServiceLocator.getService(IInteractService::class.java).findSession(dataChannel)
        // postOnReady defers opening until the session is ready; when no session is found nothing
        // opens, yet true is still returned.
        interactSession?.postOnReady {
            interactSession.openEntityUri(uri)
        }
        return true
    }

    override fun openPlaybookPanelDefault(nv: RouteRequest): Boolean {
        val uri = nv.uri ?: return false
        var interactSession = ServiceLocator.getService(IInteractService::class.java)
            .findSession(null)
        interactSession?.openEntityUri(uri)
        // Returns false even after handing the URI to a session.
        return false
    }

    override fun openRecordPage(context: Context, nv: RouteRequest): Boolean {
        val realUri = nv.uri ?: return false
        // live_title, defaulting to empty text, travels as its own key alongside the full URI
        // string.
        val liveTitle = realUri.getParam("live_title") ?: ""
        val realUriString = realUri.toString()
        val sourceParams = org.json.JSONObject()
        sourceParams.put("target_open", "4")
        sourceParams.put("entity_uri", realUriString)
        sourceParams.put("live_title", liveTitle)

        val uriString = "sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params=${Uri.encode(sourceParams.toString())}"
        ServiceLocator.getService(IHostAction::class.java)
            .handleSchema(context, uriString, Bundle())
        return true
    }

    override fun openLiveRoom(
        context: Context,
        nv: RouteRequest,
        roomSettings: Map<*, *>?
    ) {
        nv.uri?.run {
            val request = RouteRequest()
            request.uri = buildOneTapGoLiveUri(this)
            router.open(context, request, roomSettings)
        }
    }
}
