/*
 * Reply callback for the disable-trial switch request. A zero status code is treated as success:
 * it marks the room as having sub-only preview disabled, clears both preview flags in the view
 * model and sends BroadcastDisableSubOnlyTrialLiveEvent on the settings data channel. Any other
 * code sets the first flag to true and shows the same error toast as DisableTrialErrorConsumer.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;
import com.bytedance.android.livesdk.dataChannel.BroadcastDisableSubOnlyTrialLiveEvent;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class DisableTrialResponseConsumer<T> implements Consumer2<BaseResponse> {
    /**
     * The room that was sent in the request; its disablePreviewSubOnly field is written in place
     * on success.
     */
    public final Room room;
    public final SubOnlyLivePreviewSettingDialogVM viewModel;

    public DisableTrialResponseConsumer(Room room, SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm) {
        this.room = room;
        this.viewModel = sub_only_live_preview_setting_dialog_vm;
    }

    @Override
    public final void accept(BaseResponse baseResponse) {
        TraceSection.begin("SubOnlyLivePreviewSettingDialogVM@408f.callUpdateSwitchDisableTrialApi$1");
        BaseResponse baseResponse2 = baseResponse;
        if (baseResponse2.statusCode == 0) {
            // The room is updated before the state change, so it already reflects the change when
            // ClearPreviewFlagsState is applied.
            this.room.disablePreviewSubOnly = 1;
            this.viewModel.setState(new ClearPreviewFlagsState());
            DataChannel dataChannel = this.viewModel.getSettings().dataChannel;
            // With no data channel, no broadcast is sent, but the room and the state have already
            // been updated.
            if (dataChannel != null) {
                dataChannel.bG2(BroadcastDisableSubOnlyTrialLiveEvent.class);
            }
        } else {
            this.viewModel.setState(new PreviewTrueState());
            ToastUtils.showToastRes(R.string.omh);
        }
        TraceSection.end("SubOnlyLivePreviewSettingDialogVM@408f.callUpdateSwitchDisableTrialApi$1");
    }
}
