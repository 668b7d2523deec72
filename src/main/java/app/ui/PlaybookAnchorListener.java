/*
 * Bridges model notifications into the view model. Most events are posted straight into LiveData,
 * while the playbook list and favorites are applied through tasks run on the main thread.
 * onPlaybooksByStatusChanged picks its path from two playbook settings.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;

import java.util.List;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookTagAggregation;

public final class PlaybookAnchorListener implements PlaybookListener {
    public final PlaybookAnchorViewModel viewModel;

    public PlaybookAnchorListener(PlaybookAnchorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onOfficialUserChanged(boolean isOfficial) {
        // The official-user flag is posted into loadingState as it is.
        this.viewModel.loadingState.postValue(isOfficial);
    }

    @Override
    public final void onFavoritePlaybooksChanged(List<Playbook> playbooks) {
        // The list is applied inside FavoritePlaybooksUpdateTask on the main thread instead of
        // being posted to LiveData here.
        ViewUtils.runOnMainThread(new FavoritePlaybooksUpdateTask(this.viewModel, playbooks));
    }

    @Override
    public final void onBannerChanged(BannerInfoHolder holder) {
        this.viewModel.statusLiveData.postValue(holder);
    }

    @Override
    public final void onLatestUsedPlaybookIdChanged(Long id) {
        // A null id is posted as well, which sets the LiveData's value to null.
        this.viewModel.selectedPlaybookId.postValue(id);
    }

    @Override
    public final void onPlaybookStatusChanged(ActivePlaybookState state) {
        this.viewModel.listStateLiveData.postValue(state);
    }

    @Override
    public final void onTagAggregationsChanged(List<PlaybookTagAggregation> list) {
        this.viewModel.tagAggregationsLiveData.postValue(list);
        Logger26.debug("PlaybookAnchorViewModel", "set tagInfoList: " + list);
    }

    @Override
    public final void onPlaybookListChanged(List<Playbook> playbooks) {
        ViewUtils.runOnMainThread(new PlaybookListUpdateTask(this.viewModel, playbooks));
    }

    @Override
    public final void onPlaybooksByStatusChanged(int tagType, List<Playbook> list) {
        PlaybookAnchorViewModel model = this.viewModel;
        // The per-tag LiveData is always updated first. Then, with both settings off, a
        // StatusPlaybooksUpdateTask runs on the main thread; otherwise the same list is posted
        // into favoritePlaybooks.
        model.getPlaybookListLiveData(tagType).postValue(list);
        if (!PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() && !MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) {
            ViewUtils.runOnMainThread(new StatusPlaybooksUpdateTask(model, list));
        } else {
            model.favoritePlaybooks.postValue(list);
        }
    }
}
