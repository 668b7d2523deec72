/*
 * Handles the result of republishing an AI playbook from the live-end footer. On success it logs,
 * switches the interaction session to the detail tab and shows a toast if the footer asks for one.
 * It then reads the playbook and content ids from the response and, when both exist, reopens the
 * detail with the footer's shared open parameters updated. On failure it only logs the error.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookRepublishResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class RePublishPlaybookCallback implements UserFeedbackCallback {
    public final PlaybookDetailLiveEndPageCustomFooterView footerView;

    public RePublishPlaybookCallback(PlaybookDetailLiveEndPageCustomFooterView playbookDetailLiveEndPageCustomFooterView) {
        this.footerView = playbookDetailLiveEndPageCustomFooterView;
    }

    @Override
    public final void onSucceeded(Object obj) {
        Long l;
        PlaybookContent playbookContent;
        Long l2;
        // The result must be a BaseResponse whose data is non-null
        // PlaybookRepublishResponse.ResponseData; another type throws ClassCastException and null
        // data throws at the first field read.
        BaseResponse baseResponse = (BaseResponse) obj;
        Logger26.logInfo("PlaybookDetailLiveEndPageCustomFooterView", "RePublishAIPlaybook success");
        // The session is looked up by the footer's data channel; a null session skips the tab
        // switch but not the rest.
        InteractSession2 session = ServiceLocator26.getService(IInteractService.class).getInteractSession(this.footerView.dataChannel);
        if (session != null) {
            session.selectTab(PlaybookDetailTab.DETAIL, "liveEndPageSchema", null);
        }
        // The toast appears only when the footer was built with showSuccessToast true.
        if (this.footerView.showSuccessToast) {
            ToastHelper.showToast(R.string.wt2);
        }
        Playbook playbook = ((PlaybookRepublishResponse.ResponseData) baseResponse.data).playbook;
        if (playbook != null) {
            l = playbook.playbookId;
        } else {
            l = null;
        }
        Playbook playbook2 = ((PlaybookRepublishResponse.ResponseData) baseResponse.data).playbook;
        // The content id stays null when either the playbook or its content is absent.
        if (playbook2 == null || (playbookContent = playbook2.content) == null) {
            l2 = null;
        } else {
            l2 = playbookContent.playbookContentId;
        }
        PlaybookDetailLiveEndPageCustomFooterView playbookDetailLiveEndPageCustomFooterView = this.footerView;
        // Both ids are required: a playbook with id 7 but no content leaves l2 null, so the detail
        // is not reopened even though the tab switch and toast already happened.
        if (!(l == null || l2 == null)) {
            long longValue = l2.longValue();
            long longValue2 = l.longValue();
            // The session is fetched a second time rather than reusing the earlier lookup.
            InteractSession2 session2 = ServiceLocator26.getService(IInteractService.class).getInteractSession(playbookDetailLiveEndPageCustomFooterView.dataChannel);
            if (session2 != null) {
                OpenDetailParams openDetailParams = playbookDetailLiveEndPageCustomFooterView.openParams;
                // openParams is changed in place, so the footer's later use of it sees the new
                // playbook and content ids and the cleared footer fetch.
                openDetailParams.playbookId = longValue2;
                openDetailParams.playbookContentId = longValue;
                openDetailParams.fetchPlaybookDetailCustomFooterView = null;
                // The footer's sceneId serves both as the detail scene and inside FromPageParams
                // with showPanel.
                session2.openDetail(openDetailParams, playbookDetailLiveEndPageCustomFooterView.sceneId, new FromPageParams(playbookDetailLiveEndPageCustomFooterView.sceneId, playbookDetailLiveEndPageCustomFooterView.showPanel, 4), PanelScene.INTERACT, false);
            }
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // Failure only logs the Throwable's string form (or "null"); the footer and session are
        // left untouched.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("RePublishAIPlaybook error, error=");
        builder.append(th);
        Logger26.logError("PlaybookDetailLiveEndPageCustomFooterView", StringBuilderUtils.buildString(builder));
    }
}
