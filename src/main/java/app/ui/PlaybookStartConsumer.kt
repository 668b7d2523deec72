/*
 * Consumes the response to starting a playbook in the live room. On a successful response with an
 * active playbook, it refreshes the cached detail model on the link-mic thread, stores the active
 * playbook and adds the playbook to the anchor model. The logger flush and the trace registration
 * run whether or not the start succeeded. Everything is wrapped in matching trace begin and end
 * calls.
 */
package app.ui

import X._0FfG
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getPlaybookKey
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService

/** Handles the response of starting the playbook in the live room. */
class PlaybookStartConsumer(
    val anchorModel: PlaybookAnchorModel,
    val inLiveRoom: Boolean,
) : _0FfG<Any> {

    override fun accept(data: Any) {
        TraceLogger.begin("PlaybookAnchorModel@281.startInLiveRoom\$3")
        // Data of any other type throws a ClassCastException here, before the trace end is
        // reached.
        val response = data as ExtraBaseResponse<*>

        if (ResponseChecker.isSuccess(response)) {
            val result = (response.data as PlaybookStartResponse.ResponseData).activePlaybook
            if (result != null) {
                anchorModel.apply {
                    // update local ActivePlaybook cache and raw model
                    val playbook = result.playbook
                    if (playbook != null) {
                        // The cached model is refreshed only when the detail cache already holds
                        // an entry for this playbook's key.
                        detailCache[getPlaybookKey(playbook)]?.let { model ->
                            runOnLinkMicThread("start", playbook, model)
                        }
                    }
                    updateActivePlaybook(result, "statInLiveRoom", inLiveRoom)
                    result.playbook?.let { addPlaybook(it) }
                }
            }
        }

        // This runs on both success and failure.
        ServiceLocator.get(ILoggerService::class.java).flush()
        TraceNodeRegistry.register(
            CueType.PLAYBOOK,
            StatusItemFactory.ofApplied("apply"),
        )

        TraceLogger.end("PlaybookAnchorModel@281.startInLiveRoom\$3")
    }
}
