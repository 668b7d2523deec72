/*
 * Handles the outcome of a playbook list fetch for the polymerization dialog. Both paths first
 * stop the loading state, then set the result callback and the empty-state view, refresh the
 * active playbook UI where needed, and finally pass the outcome to an optional outer callback. On
 * success it also schedules a one-time report and a one-time favorites show event. On failure it
 * treats the list as empty.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;

import java.util.Collection;
import java.util.LinkedHashMap;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookFetchListCallback implements UserFeedbackCallback {
    public final PlaybookPolymerizationDialog2 owner;
    /**
     * When true, success leaves the active playbook UI untouched, while failure clears it
     * regardless.
     */
    public final boolean updateActivePlaybook;
    public final UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> callback;

    @Override
    public final void onSuccess(Object data) {
        ExtraBaseResponse response = (ExtraBaseResponse) data;
        PlaybookPolymerizationDialog2.log("fetchList success");
        this.owner.onLoadingChanged.invoke(Boolean.FALSE);
        PlaybookPolymerizationDialog2 dialog = this.owner;
        // Reports true (empty) only when the UE optimisation setting is off and the response has
        // no content. With the setting on this is always false, so the empty view below stays
        // hidden.
        dialog.resultCallback.invoke(Boolean.valueOf(!MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable() && PlaybookPolymerizationDialog2.isResponseEmpty(((PlaybookFetchListResponse.ResponseData) response.data))));
        View emptyView = this.owner.emptyView;
        LiveUtilsKt.setVisibleOrGone(emptyView, !MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable() && PlaybookPolymerizationDialog2.isResponseEmpty(((PlaybookFetchListResponse.ResponseData) response.data)));
        // needsReport is cleared before posting, so later successes on the same owner do not
        // report again. The report itself runs later on the main handler.
        if (this.owner.needsReport) {
            this.owner.needsReport = false;
            ViewUtils.postRunnable(MainHandler.get(), new PolymerizationFetchTask(this.owner, response));
        }

        Collection favoritePlaybooks = ((PlaybookFetchListResponse.ResponseData) response.data).favoritePlaybooks;
        if (favoritePlaybooks.isEmpty() == false) {
            // isTagSelectable works as a one-shot flag here, so the favorites show event fires
            // only on the first success that carries any favorites.
            if (this.owner.isTagSelectable) {
                this.owner.isTagSelectable = false;
                LinkedHashMap params = new LinkedHashMap();
                params.put("anchor_id", String.valueOf(LinkmicUtilsKt.getSelfUserId()));
                params.put("action_type", "show");
                PlaybookEventReporter2.reportEvent("livesdk_multi_anchor_playbook_favorites_module", params);
            }
        }
        // Falls back to the view model's current active playbook. A missing view model or LiveData
        // yields null, which is passed to updateActivePlaybookUi as is.
        if (this.updateActivePlaybook == false) {
            ActivePlaybook activePlaybook = null;
            BasePlaybookViewModel viewModel = this.owner.viewModel;
            if (viewModel != null) {
                LiveData activeData = viewModel.activePlaybookData;
                if (activeData != null) {
                    activePlaybook = (ActivePlaybook) activeData.getValue();
                }
            }
            this.owner.updateActivePlaybookUi(activePlaybook);
        }
        // The outer callback runs last, after the dialog state above is settled.
        UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> cb = this.callback;
        if (cb != null) {
            cb.onSuccess(response);
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        StringBuilder builder;
        builder = StringBuilderUtils.newBuilder();
        builder.append("fetchList onFailed t:");
        builder.append(throwable != null ? throwable.getMessage() : null);
        PlaybookPolymerizationDialog2.log(StringBuilderUtils.build(builder));
        this.owner.onLoadingChanged.invoke(Boolean.FALSE);
        this.owner.reportAction.invoke(EmptyList2.INSTANCE, "fetchList_onFailed");
        // A failed fetch is reported as an empty result and shows the empty view even when the UE
        // setting is on.
        this.owner.resultCallback.invoke(Boolean.TRUE);
        LiveUtilsKt.setVisibleOrGone(this.owner.emptyView, true);
        this.owner.updateActivePlaybookUi(null);
        UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> cb2 = this.callback;
        if (cb2 != null) {
            cb2.onFailed(throwable);
        }
    }

    public PlaybookFetchListCallback(PlaybookPolymerizationDialog2 owner, boolean updateActivePlaybook, UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> callback) {
        super();
        this.owner = owner;
        this.updateActivePlaybook = updateActivePlaybook;
        this.callback = callback;
    }
}
