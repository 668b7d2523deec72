/*
 * Routes the playbook detail schema. Every entry point first refreshes the handler's fields from
 * the request URI through parseParams. It then runs its action through runAfterAutoRun, so a
 * nonzero auto_run is handed to the session before the action. The panel entries open a detail
 * panel whose footer, for interactive detail models, starts play and logs a try event.
 * openRecordPage packs the same fields into a JSON source_params under target_open 1, and
 * openLiveRoom re-routes to the one-tap go-live URI. The fields are shared and overwritten on each
 * call, so parseParams must run before anything reads them.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdkapi.host.IHostAction
import org.json.JSONObject

class PlaybookDetailSchemaHandler(schemaHandlerParams: SchemaHandlerParams) :
    BasePlaybookSchemaHandler(schemaHandlerParams) {

    /**
     * Parsed request state: parseParams resets each field on every entry call and falls back to a
     * default when the URI or the parameter is missing.
     */
    private var playbookId: Long = 0
    private var playbookContentId: Long = 0

    private var playbookOriginalContentId: Long = 0
    private var showPlaybookDetail = 0
    private var isStartPlaybook = 0
    private var autoRun = 0
    private var panelType: Int = 0

    private var isActivity = true
    private var from = ""
    private var panelEntrance = ""
    private var businessType = ""
    private var liveTitle = ""

    override fun schemaNames(): MutableList<String> {
        return java.util.Collections.singletonList(
            SchemaConstants.PLAYBOOK_DETAIL_SCHEMA.str
        )
    }

    /**
     * Looks the session up by the bound data channel, which may be absent, and reports the request
     * as handled in every case.
     */
    override fun openPlaybookPanel(nv: RouteRequest): Boolean {
        parseParams(nv.uri)
        val interactSession = ServiceLocator.getService(IInteractService::class.java)
            .findSession(dataChannelRef?.get())
        runAfterAutoRun(interactSession) {
            openDetailPanel(interactSession)
        }
        return true
    }

    override fun openPlaybookPanelDefault(nv: RouteRequest): Boolean {
        parseParams(nv.uri)
        showPlaybookDetail = 1
        // Uses the current session rather than the data-channel lookup used by openPlaybookPanel.
        val interactSession = ServiceLocator.getService(IInteractService::class.java).currentSession()
        runAfterAutoRun(interactSession) {
            openDetailPanel(interactSession)
        }
        return true
    }

    private fun parseParams(uri: Uri?) {
        // is_activity is true only for the exact text "1" once present, so "0" or "yes" give
        // false, while a missing URI or parameter gives true.
        isActivity = uri?.getParam("is_activity")?.let { it == "1" } ?: true
        from = uri?.getParam("from") ?: "schema"
        panelEntrance = uri?.getParam("panel_entrance") ?: "activity"
        businessType = uri?.getParam("business_type") ?: ""
        // Ids that are absent or not numeric, such as "abc", become 0.
        playbookId = uri?.getParam("playbook_id")?.toLongOrNull() ?: 0
        playbookOriginalContentId = uri?.getParam("playbook_original_content_id")?.toLongOrNull() ?: 0
        playbookContentId = uri?.getParam("playbook_content_id")?.toLongOrNull() ?: 0
        // Integer flags fall back to their defaults when absent or when parseIntSafely yields
        // null; detail display defaults to 1, while start and auto-run default to 0.
        showPlaybookDetail = uri?.getParam("is_show_playbook_detail")?.parseIntSafely() ?: 1
        isStartPlaybook = uri?.getParam("is_start_playbook")?.parseIntSafely() ?: 0
        autoRun = uri?.getParam("auto_run")?.parseIntSafely() ?: 0
        liveTitle = uri?.getParam("live_title") ?: ""
        panelType = uri?.getParam("panel_type")?.parseIntSafely() ?: 0
    }

    private fun openDetailPanel(interactSession: InteractSession2?) {
        // fromLiveEndPage holds only when from is exactly "live_endpage"; the default "schema"
        // gives false.
        val openDetailParams = OpenDetailParams(
            playbookId = playbookId,
            playbookContentId = playbookContentId,
            panelEntrance = panelEntrance,
            businessTypeString = businessType,
            fromLiveEndPage = from == "live_endpage"
        )
        // Factory the detail panel calls for a footer view: only InterlivePlaybookDetailModel
        // details get the custom footer, and any other model yields null.
        openDetailParams.fetchPlaybookDetailCustomFooterView = { detailViewParams ->
            if (detailViewParams.playbookDetail is InterlivePlaybookDetailModel) {
                // The click callback starts play from the detail's ids and playbookInfo, closes
                // the detail page, then logs the try according to the business type.
                LiveWatchPlaybookDetailCustomViewController(detailViewParams) {
                    val params = PlaybookInfoParams()
                    params.playbookId = openDetailParams.playbookId
                    params.playbookContentId = openDetailParams.playbookContentId
                    params.playbookInfo = openDetailParams.playbookInfo
                    interactSession?.openClarityPageStartPlay(params, from, true)
                    detailViewParams.ktCloseDetailPage(detailViewParams)
                    // The case 1 business type logs through the case-specific enter and try
                    // events; every other type logs a panel try click with the experience-content
                    // button id.
                    if (openDetailParams.businessTypeString != PlaybookUtils.PLAYBOOK_BUSINESS_TYPE_CASE_1) {
                        PlaybookUtils.onPanelTryClick(openDetailParams.businessTypeString,
                            null,
                            playbookId,
                            playbookContentId,
                            PlaybookUtils.PLAYBOOK_BUTTON_ID_PLAYBOOK_PLAY_CARD_EXPERIENCE_CONTENT
                        )
                    } else {
                        PlaybookUtils.onCaseLogEnterTry(playbookId = openDetailParams.playbookId, contentId = openDetailParams.playbookContentId, businessType = openDetailParams.businessTypeString)
                        PlaybookUtils.onPlaybookTry(playbookId = openDetailParams.playbookId, playbookContentId = openDetailParams.playbookContentId)
                    }
                }.renderView()
            } else {
                null
            }
        }
        // The third FromPageParams flag requires both isActivity and a non-empty entrance; with
        // the defaults (true, "activity") it is true.
        interactSession?.openDetailPanel(
            openDetailParams, from, FromPageParams(from, isActivity, isActivity && panelEntrance.isNotEmpty()),
            fromScene = EntranceType4.INTERACT,
            isAutoPlay = true
        )
    }

    // auto_run不为0且有会话时，先交给会话执行autoRun，完成后再执行function
    private fun runAfterAutoRun(interactSession: InteractSession2?, function: () -> Unit) {
        if (interactSession == null) {
            function()
        } else {
            if (autoRun == 0) {
                function()
            } else {
                // function runs only from the session's completion callback, so the action waits
                // until auto-run finishes.
                interactSession.autoRun(autoRun, playbookId) {
                    function()
                }
            }
        }
    }

    override fun openRecordPage(context: Context, nv: RouteRequest): Boolean {
        parseParams(nv.uri)
        // Keys mirror the URI parameters, so PlaybookOuterUtils.handlePlaybookOuter can read them
        // back; target_open 1 selects its start-or-detail branch.
        val sourceParams = org.json.JSONObject()
        // Written as the text "1" or "0" because the reader compares the string with "1".
        sourceParams.put("is_activity", if (isActivity) "1" else "0")
        sourceParams.put("from", from)
        sourceParams.put("panel_entrance", panelEntrance)
        sourceParams.put("business_type", businessType)
        sourceParams.put("playbook_id", playbookId)
        sourceParams.put("playbook_original_content_id", playbookOriginalContentId)
        sourceParams.put("playbook_content_id", playbookContentId)
        sourceParams.put("is_show_playbook_detail", showPlaybookDetail)
        sourceParams.put("is_start_playbook", isStartPlaybook)
        sourceParams.put("live_title", liveTitle)
        sourceParams.put("panel_type", panelType)
        sourceParams.put("target_open", "1")
        // Uri.encode escapes the whole JSON so it travels as a single source_params query value.
        val uriString = "sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params=${Uri.encode(sourceParams.toString())}"
        val interactSession = ServiceLocator.getService(IInteractService::class.java).currentSession()
        runAfterAutoRun(interactSession) {
            ServiceLocator.getService(IHostAction::class.java)
                .handleSchema(context, uriString, Bundle())
        }
        return true
    }

    override fun openLiveRoom(
        context: Context,
        nv: RouteRequest,
        roomSettings: Map<*, *>?
    ) {
        parseParams(nv.uri)
        val interactSession = ServiceLocator.getService(IInteractService::class.java).currentSession()
        runAfterAutoRun(interactSession) {
            val request = RouteRequest()
            // Built from the incoming URI rather than from the parsed fields.
            request.uri = buildOneTapGoLiveUri(nv.uri)
            router.open(context, request, roomSettings)
        }
    }
}
