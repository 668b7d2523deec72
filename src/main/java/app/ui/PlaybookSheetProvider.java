/*
 * Lazily creates the sheet for an anchor detail dialog through PlaybookSheetFactory, passing the
 * dialog's channel, view model, detail config, anchor id, extra info, page tag and an
 * AnchorMenuItemsBuilder for its menu, with the edit mode chosen on each call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public final class PlaybookSheetProvider extends LambdaBase implements Function0 {
    public final PlaybookAnchorDetailDialog dialog;

    @Override
    public final Object invoke() {
        DataChannel dataChannel = this.dialog.dataChannel;
        PlaybookAnchorViewModel playbookAnchorViewModel = this.dialog.viewModel;
        AiPlaybookRequest aiPlaybookRequest = this.dialog.detailConfig;
        // EDIT when the detail config enables editing or the UGC editor setting is on, otherwise
        // NORMAL; a null config with UGC off gives NORMAL, a null config with UGC on gives EDIT.
        PlaybookEditMode playbookEditMode = (aiPlaybookRequest != null && aiPlaybookRequest.editEnabled)
                || PlaybookEditorUgcSetting.INSTANCE.isUgcEnable()
                ? PlaybookEditMode.EDIT : PlaybookEditMode.NORMAL;
        // All dialog fields are read at invoke time, so values set on the dialog after
        // construction are the ones used.
        return PlaybookSheetFactory.create(this.dialog, dataChannel, playbookAnchorViewModel, true, playbookEditMode,
                this.dialog.detailConfig, this.dialog.anchorId, this.dialog.extraInfo,
                new AnchorMenuItemsBuilder(this.dialog), this.dialog.pageTag);
    }

    public PlaybookSheetProvider(PlaybookAnchorDetailDialog playbookAnchorDetailDialog) {
        super(0);
        this.dialog = playbookAnchorDetailDialog;
    }
}
