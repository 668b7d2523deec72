/*
 * Confirm handler for a favorite prompt on a playbook detail view. It dismisses the dialog,
 * reports a "favorite" or "unfavorite" action with the playbook in the view model's detail data
 * and whether it is active, then sends an unFavorite request for the stored playbook. The request
 * is wrapped with logging, scheduled through IoScheduler2, LinkMicPlayThread.DEFAULT and an
 * IoMainSchedulerTransformer, passes a PlaybookToggleConsumer given both ids, and its outcome
 * reaches a PlaybookUnfavoriteCallback through two CallbackDispatcher6 instances.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUnfavoriteParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

import Y.CallbackDispatcher6;
import Y.PlaybookToggleConsumer;

public final class PlaybookFavoriteConfirm implements DialogAction4 {
    public final PlaybookDetailView host;
    /**
     * Chooses only the action name in the report; the request sent further down is unFavorite
     * either way.
     */
    public final boolean isFavorite;
    public final Playbook playbook;

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        DataChannel dataChannel = host.getDataChannel();

        String action = isFavorite ? "favorite" : "unfavorite";
        BasePlaybookViewModel currentModel = host.viewModel;
        LiveData detailData;
        PlaybookDetail detail;
        Playbook currentPlaybook;
        // The reported playbook comes from the view model's detail data rather than the stored
        // field; a null anywhere in that chain reports null.
        if (currentModel != null && (detailData = currentModel.detailData) != null
                && (detail = (PlaybookDetail) detailData.getValue()) != null) {
            currentPlaybook = detail.playbook;
        } else {
            currentPlaybook = null;
        }
        BasePlaybookViewModel stateModel = host.viewModel;
        // With no view model the active flag is reported as false.
        PlaybookEventReporter2.reportPlaybookAction(dataChannel, action, currentPlaybook,
                stateModel != null ? stateModel.isCurrentPlaybookActive() : false, null, 0, 0L, 112);

        BasePlaybookViewModel basePlaybookViewModel = host.viewModel;
        // Without a view model no request is sent; the dialog is already dismissed and the event
        // already reported.
        if (basePlaybookViewModel != null) {
            PlaybookUnfavoriteCallback playbookUnfavoriteCallback = new PlaybookUnfavoriteCallback(host);
            Playbook playbook = this.playbook;
            long j = playbook.playbookId;
            PlaybookContent playbookContent = playbook.content;
            // A playbook without content uses 0 as its original content id.
            long j2 = playbookContent != null ? playbookContent.originalPlaybookContentId : 0L;
            PlaybookManager repository = basePlaybookViewModel.getRepository();
            repository.getClass();
            PlaybookUnfavoriteParams playbookUnfavoriteParams = new PlaybookUnfavoriteParams();
            // Only playbookId goes into the request; the original content id is used for the log
            // line and the toggle consumer.
            playbookUnfavoriteParams.playbookId = j;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("unFavorite, playbookId=");
            sb.append(j);
            sb.append(", originalPlaybookContentId=");
            sb.append(j2);
            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, repository.getLogTag()), StringBuilderUtils.buildString(sb), null, null);
            ServiceLocator12.getInstance().getClass();
            // The subscription is registered in the view model's disposables; the two dispatchers
            // share the view model and callback and differ only in their int argument.
            ObservableSubscribeKt.subscribe(LiveModelUtils.wrap(LiveModelUtils.withLog(((IPlaybookApi) ServiceLocator12.getService(IPlaybookApi.class)).unFavorite(playbookUnfavoriteParams), repository.getLogTag(), "unFavorite").LJJIJ(IoScheduler2.get()).LJIL(LinkMicPlayThread.DEFAULT).LJIILL(new PlaybookToggleConsumer(repository, j, j2, 1))).LJFF(new IoMainSchedulerTransformer<>()), basePlaybookViewModel.getDisposables(), new CallbackDispatcher6(basePlaybookViewModel, playbookUnfavoriteCallback, 51), new CallbackDispatcher6(basePlaybookViewModel, playbookUnfavoriteCallback, 52), 24);
        }
    }

    public PlaybookFavoriteConfirm(PlaybookDetailView playbookDetailView, boolean z, Playbook playbook) {
        this.host = playbookDetailView;
        this.isFavorite = z;
        this.playbook = playbook;
    }
}
