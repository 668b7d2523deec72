/*
 * Answers a dialog that asks whether to switch the ranking sticker from one rank type to another.
 * Each button first reports the choice with the data channel and both rank types, then acts and
 * closes the dialog. Cancel unticks the switch view. Confirm stores the holder's boolean in the
 * rank switch setting and saves the sticker setting for the target rank type as enabled.
 */
package Y;

import app.ui.BooleanHolder;
import app.ui.DialogAction4;
import app.ui.RankStickerReporter2;
import app.ui.RankStickerUtils;
import app.ui.SettingsHolder9;
import app.ui.SwitchView2;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class RankSwitchDialogListener implements DialogAction4 {
    /**
     * 0 selects cancel, 1 selects confirm, and any other value does nothing.
     */
    public final int caseIndex;
    // Captured values; the last one's type depends on caseIndex.
    public Object dataChannel;
    public Object rankType;
    public Object targetRankType;
    public Object switchView;

    public RankSwitchDialogListener(Object dataChannel, Object rankType, Object targetRankType, Object switchView, int i) {
        this.caseIndex = i;
        this.dataChannel = dataChannel;
        this.rankType = rankType;
        this.targetRankType = targetRankType;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                onCancelSwitch(this, liveDialog);
                return;
            case 1:
                onConfirmSwitch(this, liveDialog);
                return;
            default:
                return;
        }
    }

    public static final void onCancelSwitch(RankSwitchDialogListener rankSwitchDialogListener, LiveDialog liveDialog) {
        RankStickerReporter2.reportDialogAction((DataChannel) rankSwitchDialogListener.dataChannel, (RankTypeV2) rankSwitchDialogListener.rankType, (RankTypeV2) rankSwitchDialogListener.targetRankType, "cancel");
        ((SwitchView2) rankSwitchDialogListener.switchView).setChecked(false);
        liveDialog.dismiss();
    }

    public static final void onConfirmSwitch(RankSwitchDialogListener rankSwitchDialogListener, LiveDialog liveDialog) {
        RankStickerReporter2.reportDialogAction((DataChannel) rankSwitchDialogListener.dataChannel, (RankTypeV2) rankSwitchDialogListener.rankType, (RankTypeV2) rankSwitchDialogListener.targetRankType, "switch");
        // Reads the boolean from the captured holder, so confirm stores whatever value it held at
        // click time, true or false.
        boolean element = ((BooleanHolder) rankSwitchDialogListener.switchView).element;
        SettingsHolder9.rankSwitchEnabled.setValue(element);
        // Saved for the target type only; the previous rank type is left unchanged here.
        RankStickerUtils.saveStickerSetting((RankTypeV2) rankSwitchDialogListener.targetRankType, true);
        liveDialog.dismiss();
    }
}
