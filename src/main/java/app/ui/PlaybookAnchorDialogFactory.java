/*
 * Builds a PlaybookAnchorDetailDialog by setting its fields directly instead of through a
 * constructor. The view model, data channel, request config, anchor id and page tag are copied
 * from the arguments, and the compact flag is read from the data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PlaybookAnchorDialogFactory {

    public static PlaybookAnchorDetailDialog createDialog(PlaybookAnchorViewModel playbookAnchorViewModel,
                                                          DataChannel dataChannel,
                                                          AiPlaybookRequest aiPlaybookRequest,
                                                          long j,
                                                          String str) {
        PlaybookAnchorDetailDialog ins = new PlaybookAnchorDetailDialog();
        ins.viewModel = playbookAnchorViewModel;
        ins.dataChannel = dataChannel;
        ins.detailConfig = aiPlaybookRequest;
        ins.anchorId = j;
        Boolean bool = null;
        // compact falls back to false when there is no data channel or the channel has no value
        // under GuestSettingKey, so a null Boolean is never unboxed.
        ins.compact = dataChannel == null || (bool = (Boolean) dataChannel.get(GuestSettingKey.class)) == null ? false : bool;
        if (dataChannel != null) {
            // The flag is read but its value is not used.
            Boolean bool2 = (Boolean) dataChannel.get(OptionalFlagKey.class);
            if (bool2 != null) {
                bool2.booleanValue();
            }
        }
        ins.pageTag = str;
        return ins;
    }
}
