/*
 * Action listener for rows in the favorites list V2 dialog, wiring row events to the dialog's view
 * model, data channel and the anchor playbook service. Using a playbook first captures the
 * currently active playbook id and hands it to a PlaybookFavoriteToggleAction, which redraws that
 * row when it runs. Tapping a row reports a click with its 1-based position and active state,
 * reports a save when save info is given, and opens the detail page. The two getters read the
 * active playbook id and the view model's selected playbook id, each defaulting to 0.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicNonMGPlaybookFixTechSwitchSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class FavoritesPlaybookCallbacks implements PlaybookActionListener {
    public final PlaybookFavoritesListV2Dialog dialog;

    public FavoritesPlaybookCallbacks(PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog) {
        this.dialog = playbookFavoritesListV2Dialog;
    }

    @Override
    public void onFavorite(Playbook playbook, EmoteAdapter3 adapterHolder, PlaybookCancelAction adActionAdapter) {
        BasePlaybookViewModel basePlaybookViewModel = this.dialog.viewModel;
        // The active id is read before the playbook is used, so the toggle action later redraws
        // the row that was active at that moment. 0 means no active playbook.
        long playbookId = 0;
        if (basePlaybookViewModel != null) {
            LiveData activePlaybookData = basePlaybookViewModel.activePlaybookData;
            if (activePlaybookData != null) {
                ActivePlaybook activePlaybook = (ActivePlaybook) activePlaybookData.getValue();
                if (activePlaybook != null) {
                    Playbook activeItem = activePlaybook.playbook;
                    if (activeItem != null) {
                        playbookId = activeItem.playbookId;
                    }
                }
            }
        }
        // Without a Context the use request is skipped and the toggle action is never created.
        Context context = this.dialog.getContext();
        if (context != null) {
            PlaybookUtils.usePlaybook(
                    this.dialog.dataChannel,
                    context,
                    playbook,
                    this.dialog.viewModel,
                    PlaybookUtils.resolveTrace(playbook, adapterHolder, this.dialog.viewModel),
                    null,
                    null,
                    new PlaybookFavoriteToggleAction(adapterHolder, this.dialog, adActionAdapter, playbookId)
            );
        }
    }

    @Override
    public void onSourceChange(Playbook playbook, EmoteAdapter3 adapterHolder, PlaybookSaveInfo saveInfo) {
        // Finds the adapter position of the tapped playbook, counting rows of any type;
        // savedPlaybooks must be non-null here.
        Iterator<?> it = adapterHolder.savedPlaybooks.iterator();
        int itemCount = 0;
        while (true) {
            if (!it.hasNext()) {
                // A missing row yields -1, which is clamped to 0 below, so it reports position 1
                // just like the first row. For example, a match at index 2 reports position 3.
                itemCount = -1;
                break;
            }
            Object next = it.next();
            if (!(next instanceof PlaybookFavoriteItem) || ((PlaybookFavoriteItem) next).playbook.playbookId != playbook.playbookId) {
                itemCount++;
            } else {
                break;
            }
        }
        if (itemCount < 0) {
            itemCount = 0;
        }
        BasePlaybookViewModel basePlaybookViewModel = this.dialog.viewModel;
        LiveData activePlaybookData;
        ActivePlaybook activePlaybook;
        Playbook activeItem;
        boolean isActive = basePlaybookViewModel != null && (activePlaybookData = basePlaybookViewModel.activePlaybookData) != null
                && (activePlaybook = (ActivePlaybook) activePlaybookData.getValue()) != null
                && (activeItem = activePlaybook.playbook) != null && activeItem.playbookId == playbook.playbookId;
        // The click is reported before the data channel check, so it is sent even when the channel
        // is null and no detail opens.
        PlaybookEventReporter2.reportPlaybookClick(
                this.dialog.dataChannel,
                "click",
                playbook,
                "favorite",
                itemCount + 1,
                isActive,
                false, null, null, 0,
                null, null,
                4032
        );
        long playbookId = playbook.playbookId;
        // A null saveInfo skips only the save report; the detail page still opens.
        if (saveInfo != null) {
            PlaybookEventReporter2.reportSave(playbookId, saveInfo);
        }
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel == null) {
            return;
        }
        // The detail opens only when the anchor service is found in the channel. The content id
        // falls back to 0 without content, and the updated-version flag is copied from the
        // playbook.
        PlaybookAnchorServiceV2 playbookAnchor = PlaybookServiceLocator.find(dataChannel);
        if (playbookAnchor != null) {
            PlaybookContent playbookContent = playbook.content;
            playbookAnchor.openDetail(new OpenDetailParams(playbook.playbookId, playbookContent != null ? playbookContent.playbookContentId : 0L, playbook.isUpdatedVersion, false, false, null, null, null, false, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, -8), "favorites item click", PlaybookEventReporter2.defaultSource, LinkMicNonMGPlaybookFixTechSwitchSetting.INSTANCE.isEnable() ? EntranceTypeResolver2.resolveEntranceType(this.dialog.viewModel) : null, false);
        }
    }

    @Override
    public long getActivePlaybookId() {
        LiveData activePlaybookData;
        ActivePlaybook activePlaybook;
        BasePlaybookViewModel basePlaybookViewModel = this.dialog.viewModel;
        // 0 stands for no active playbook, whichever link in the chain is null.
        if (basePlaybookViewModel == null || (activePlaybookData = basePlaybookViewModel.activePlaybookData) == null || (activePlaybook = (ActivePlaybook) activePlaybookData.getValue()) == null) {
            return 0;
        }
        Playbook playbook = activePlaybook.playbook;
        if (playbook == null) {
            return 0;
        }
        return playbook.playbookId;
    }

    @Override
    public void onRefresh() {
        // A refresh request is handled by closing the dialog rather than reloading its list.
        this.dialog.dismiss();
    }

    @Override
    public long getTotalCount() {
        LiveData selectedPlaybookId;
        Long value;
        PlaybookAnchorViewModel playbookAnchorViewModel = this.dialog.viewModel;
        // Returns the value of the view model's selectedPlaybookId LiveData, or 0 when the model,
        // the LiveData or its value is null.
        if (playbookAnchorViewModel == null || (selectedPlaybookId = playbookAnchorViewModel.selectedPlaybookId) == null || (value = (Long) selectedPlaybookId.getValue()) == null) {
            return 0;
        }
        return value.longValue();
    }
}
