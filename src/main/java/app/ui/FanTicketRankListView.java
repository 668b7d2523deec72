/*
 * Callbacks a fan-ticket rank list screen implements to show loading, an error or a loaded
 * response, and to dismiss.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse;

public interface FanTicketRankListView {
    void dismiss();

    void showError();

    void showFanTicketRankList(FanTicketRanklistResponse response);

    void showLoading();
}
