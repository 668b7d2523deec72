/*
 * Zero-argument Kotlin callback that reports a guest-showdown entrance click through the tool list
 * view model's data channel. It publishes PlayTrafficData("play_panel", current params, 2) under
 * GuestShowdownEntranceClickEvent, exactly like GuestShowdownClickSender, and does nothing when
 * the channel is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownEntranceClickEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestShowdownClickSenderVm extends LambdaBase implements Function0 {
    public final PlayToolListViewModel viewModel;

    public GuestShowdownClickSenderVm(PlayToolListViewModel viewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel dataChannel = viewModel.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(GuestShowdownEntranceClickEvent.class, new PlayTrafficData("play_panel", PlaybookEventReporter2.currentParams(), 2));
        }
        return Unit.INSTANCE;
    }
}
