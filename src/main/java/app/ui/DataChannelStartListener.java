/*
 * Dialog click handler that closes the dialog, ends the anchor's current playbook and announces a
 * confirmed playbook on the data channel. The captured view model, metrics, channel, source id,
 * extras, dismiss callback and playbook are bundled into a PlaybookConfirmAction. That action is
 * handed to endPlaybook inside a DismissAction10. The confirm notice is sent right after,
 * separately from endPlaybook.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class DataChannelStartListener implements DialogAction4 {
    public final PlaybookAnchorViewModel viewModel;
    public final DataChannel channel;
    public final Playbook playbook;
    public final UseMetricModel metricModel;
    public final Map<String, String> extras;
    public final String sourceId;
    public final Function0<Unit> onDismiss;

    /**
     * The dialog is dismissed first. Each later step has its own null guard, so a null view model
     * skips endPlaybook while a non-null channel still gets the confirm notice, and the reverse
     * also holds.
     */
    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.dismiss();
        PlaybookUtils utils = PlaybookUtils.INSTANCE;
        PlaybookConfirmAction actionFunc = new PlaybookConfirmAction(
                this.viewModel,
                this.metricModel,
                this.channel,
                this.sourceId,
                this.extras,
                this.onDismiss,
                this.playbook);

        utils.getClass();
        if (this.viewModel != null) {
            PlaybookAnchorViewModel viewModel = this.viewModel;
            // endPlaybook receives the wrapped confirm action as its first argument. The remaining
            // flags and the null are fixed values.
            viewModel.endPlaybook(
                    new DismissAction10(actionFunc),
                    false,
                    true,
                    null,
                    true);
        }
        if (channel != null) {
            PlaybookUtilKt.notifyPlaybookConfirm(this.channel, this.playbook);
        }
    }

    /**
     * Parameter order differs from field order: str becomes sourceId, map becomes extras and
     * function0 becomes onDismiss.
     */
    public DataChannelStartListener(
            PlaybookAnchorViewModel playbookAnchorViewModel,
            UseMetricModel useMetricModel,
            DataChannel dataChannel,
            String str,
            Map map,
            Function0 function0,
            Playbook playbook) {
        this.viewModel = playbookAnchorViewModel;
        this.channel = dataChannel;
        this.playbook = playbook;
        this.metricModel = useMetricModel;
        this.extras = map;
        this.sourceId = str;
        this.onDismiss = function0;
    }
}
