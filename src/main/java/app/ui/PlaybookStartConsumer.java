/*
 * Success handler for a playbook start request. It logs the manager's active playbook, clears
 * every needLoading flag in that playbook's function extras, and when at least one flag was
 * cleared and the active playbook matches the first local detail by id, pushes it through the
 * detail-fetch success path tagged "clearEntityLoading". It then forwards the raw response to the
 * optional callback. Matching trace begin and end labels wrap the body.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;

import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookFlowExtra;

public final class PlaybookStartConsumer<T> implements Consumer2 {
    public final PlaybookAnchorModel model;
    /**
     * Optional; a null callback only skips the forwarding step.
     */
    public final PlaybookCallback<ExtraBaseResponse<PlaybookStartResponse.ResponseData>> callback;

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("PlaybookAnchorModel@281.start$1");

        PlaybookManager manager = model;
        ActivePlaybook activePlaybook = manager.activePlaybook;
        // The playbook is taken from the manager's active playbook, not from the response.
        Playbook playbook = activePlaybook != null ? activePlaybook.playbook : null;

        String playKey = PlayKeyUtils.buildPlayKey(0, "PlaybookAnchorModel");
        StringBuilder elogSb = StringBuilderUtils.newBuilder();
        elogSb.append("clearEntityLoading, playbook=");
        // A null playbook is appended as the text "null".
        elogSb.append(playbook != null ? PlaybookUtilKt.playbookToString(playbook) : null);
        String elogMsg = StringBuilderUtils.buildString(elogSb);
        LinkMicALogger.iWithDefaults(12, playKey, elogMsg, null, null);

        if (playbook != null) {
            PlaybookContent content = playbook.content;
            if (content != null) {
                Map<Long, PlaybookFlowExtra> functionExtraMap = content.functionExtraMap;
                if (functionExtraMap != null) {
                    // Iterable values of functionExtraMap
                    Iterable iterable = functionExtraMap.values();
                    if (iterable != null) {
                        // Track: did any element have needLoading=true
                        int modified = 0;
                        // Flags are cleared in place on the extras held by the active playbook's
                        // content, so the manager's own objects change.
                        for (Object obj : iterable) {
                            PlaybookFlowExtra extra = (PlaybookFlowExtra) obj;
                            if (extra.needLoading) {
                                extra.needLoading = false;
                                modified = 1;
                            }
                        }
                        // With no flag set, for example all false or an empty map, no detail
                        // update is sent.
                        if (modified != 0) {
                            PlaybookDetail localPlaybookDetail = manager.getFirstDetail();
                            if (localPlaybookDetail != null) {
                                Playbook localPlaybook = localPlaybookDetail.playbook;
                                // The id match keeps the active playbook from being pushed into a
                                // detail showing a different playbook.
                                if (localPlaybook != null && playbook.playbookId == localPlaybook.playbookId) {
                                    PlaybookManager.onDetailFetchSuccess(manager, playbook, "clearEntityLoading", false, null, 28);
                                }
                            }
                        }
                    }
                }
            }
        }

        PlaybookCallback<ExtraBaseResponse<PlaybookStartResponse.ResponseData>> cb = callback;
        // The response is forwarded whether or not any flag was cleared or the detail updated.
        if (cb != null) {
            ((PlaybookCallback) cb).onSuccess(response);
        }

        TraceLogger.end("PlaybookAnchorModel@281.start$1");
    }

    public PlaybookStartConsumer(PlaybookAnchorModel playbookAnchorModel, PlaybookStartCallback playbookStartCallback) {
        this.model = playbookAnchorModel;
        this.callback = playbookStartCallback;
    }
}
