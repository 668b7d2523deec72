/*
 * Handles the response of an async playbook update. A successful response carrying a playbook is
 * fed to the model's detail-fetch success path, tagged "asyncUpdate", but only when its playbookId
 * matches the first local detail's playbook and the active playbook is not in play status 1. Every
 * other case drops the response without action. Matching trace begin and end labels wrap the body.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookAsyncUpdateResponse;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookAsyncUpdateConsumer<T> implements Consumer2 {
    public final PlaybookAnchorModel model;

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("PlaybookAnchorModel@281.checkAndAsyncUpdatePlaybook$2");

        // The response arrives untyped and is cast to ExtraBaseResponse; its data is then cast to
        // the async update payload.
        ExtraBaseResponse resp = (ExtraBaseResponse) response;
        ResponseChecker.INSTANCE.getClass();
        if (ResponseChecker.isSuccess(resp)) {
            PlaybookAsyncUpdateResponse.ResponseData data =
                    (PlaybookAsyncUpdateResponse.ResponseData) resp.data;
            if (data != null) {
                Playbook playbook = data.playbook;
                if (playbook != null) {
                    // The PlaybookAnchorModel is used here through its PlaybookManager type to
                    // reach the detail and active playbook.
                    PlaybookManager manager = model;

                    PlaybookDetail localPlaybookDetail = manager.getFirstDetail();

                    // skip if playbook==null || localPlaybookDetail==null
                    // || localPlaybookDetail.playbook==null
                    // || playbook.playbookId != localPlaybookDetail.playbook.playbookId
                    if (localPlaybookDetail != null) {
                        Playbook localPlaybook = localPlaybookDetail.playbook;
                        // The id match keeps an update for another playbook from replacing the
                        // detail currently shown; a response id of 7 against a local id of 9 is
                        // ignored.
                        if (localPlaybook != null && playbook.playbookId == localPlaybook.playbookId) {

                            ActivePlaybook activePlaybook = manager.activePlaybook;

                            // Condition: activePlaybook==null || activePlaybook.playStatus != 1
                            boolean notLive = (activePlaybook == null || activePlaybook.playStatus != 1);

                            // A null active playbook counts as not live, so the update goes
                            // through when nothing is active.
                            if (notLive) {
                                PlaybookManager.onDetailFetchSuccess(manager, playbook, "asyncUpdate", true, null, 24);
                            }
                        }
                    }
                }
            }
        }

        TraceLogger.end("PlaybookAnchorModel@281.checkAndAsyncUpdatePlaybook$2");
    }

    public PlaybookAsyncUpdateConsumer(PlaybookAnchorModel playbookAnchorModel) {
        this.model = playbookAnchorModel;
    }
}
