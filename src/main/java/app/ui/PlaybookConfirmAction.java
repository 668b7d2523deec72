/*
 * Function run with a Boolean when a playbook use is confirmed. It records a use_confirm metric,
 * then requests a playbook update with the stored params, source and callback. All inputs are
 * captured at construction, and the Boolean's value is ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookConfirmAction extends LambdaBase implements Function1 {
    public final DataChannel channel;
    public final Playbook playbook;
    public final UseMetricModel metricModel;
    public final PlaybookAnchorViewModel viewModel;
    public final Map<String, String> params;
    public final String source;
    public final Function0<Unit> callback;

    /**
     * A non-Boolean argument makes the cast throw ClassCastException; a null argument throws
     * NullPointerException when unboxed.
     */
    public final java.lang.Object invoke(java.lang.Object obj) {
        ((Boolean) obj).booleanValue();
        DataChannel dataChannel = this.channel;
        Playbook playbook = this.playbook;
        UseMetricModel metricModel = this.metricModel;
        PlaybookAnchorViewModel viewModel = this.viewModel;
        Map<String, String> params = this.params;
        String source = this.source;
        Function0<Unit> callback = this.callback;
        // Tracking is issued before the update request, with the same playbook and view model.
        PlaybookUtils.trackUse(dataChannel, "use_confirm", playbook, metricModel, viewModel);
        PlaybookUtils.requestPlaybookUpdate(viewModel, playbook, params, source, callback);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order: view model, metric model, channel, source, params,
     * callback, then playbook.
     */
    public PlaybookConfirmAction(PlaybookAnchorViewModel playbookAnchorViewModel, UseMetricModel useMetricModel, DataChannel dataChannel, String str, Map map, Function0 function0, Playbook playbook) {
        super(1);
        this.channel = dataChannel;
        this.playbook = playbook;
        this.metricModel = useMetricModel;
        this.viewModel = playbookAnchorViewModel;
        this.params = map;
        this.source = str;
        this.callback = function0;
    }
}
