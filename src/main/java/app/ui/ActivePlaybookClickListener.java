/*
 * Click handler for the active-playbook entry in the polymerization dialog: it reads the playbook
 * currently active in the dialog's view model and asks the anchor playbook service to open its
 * detail page. Each lookup along the way is checked, and the click is silently dropped at the
 * first null: the view model, its LiveData, the LiveData's value, the playbook, the data channel
 * or the service. Nothing opens until all of them are present.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicNonMGPlaybookFixTechSwitchSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class ActivePlaybookClickListener implements View.OnClickListener {

    public final PlaybookPolymerizationDialog2 polymerizationView;

    public ActivePlaybookClickListener(PlaybookPolymerizationDialog2 playbookPolymerizationDialog2) {
        this.polymerizationView = playbookPolymerizationDialog2;
    }

    @Override
    public final void onClick(View view) {
        PlaybookPolymerizationDialog2 dialog;
        PlaybookPolymerizationDialog2.log("activePlaybook onClick");
        BasePlaybookViewModel basePlaybookViewModel = this.polymerizationView.viewModel;
        if (basePlaybookViewModel == null) {
            return;
        }
        LiveData activePlaybookData = basePlaybookViewModel.activePlaybookData;
        if (activePlaybookData == null) {
            return;
        }
        ActivePlaybook activePlaybook = (ActivePlaybook) activePlaybookData.getValue();
        if (activePlaybook == null) {
            return;
        }
        Playbook playbook = activePlaybook.playbook;
        if (playbook == null) {
            return;
        }
        dialog = this.polymerizationView;
        DataChannel dataChannel = dialog.dataChannel;
        if (dataChannel == null) {
            return;
        }
        PlaybookAnchorServiceV2 playbookAnchor = PlaybookServiceLocator.find(dataChannel);
        if (playbookAnchor == null) {
            return;
        }
        long playbookId = playbook.playbookId;
        // Content id stays 0 when the playbook carries no content object, so the detail request
        // still goes out with only the playbook id.
        long contentId = 0;
        PlaybookContent playbookContent = playbook.content;
        if (playbookContent != null) {
            contentId = playbookContent.playbookContentId;
        }
        // The entrance type is passed only when the fix switch setting is on, and null is sent
        // otherwise. Resolving it falls back to MULTI_GUEST when the view model or its entrance
        // type is null.
        playbookAnchor.openDetail(
                new OpenDetailParams(playbookId, contentId, false, false, false, null, null, null, false, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, -2052),
                "PlaybookPolymerizationDialog",
                PlaybookEventReporter2.defaultSource,
                LinkMicNonMGPlaybookFixTechSwitchSetting.INSTANCE.isEnable() ? EntranceTypeResolver2.resolveEntranceType(dialog.viewModel) : null,
                false
        );
    }
}
