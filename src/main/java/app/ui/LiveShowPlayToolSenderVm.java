/*
 * Zero-argument Kotlin callback that publishes the live-show PlayToolPage, with the "play_panel"
 * and "liveshow_playbook" strings and current event parameters, through the tool list view model's
 * data channel. It mirrors LiveShowPlayToolSender and is a no-op while the channel is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveShowPlayToolSenderVm extends LambdaBase implements Function0 {
    public final PlayToolListViewModel viewModel;

    public LiveShowPlayToolSenderVm(PlayToolListViewModel viewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel dataChannel = viewModel.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(ShowPlaybookPlayToolPage.class, new PlayToolPage(PlayToolEventType.LIVE_SHOW, "play_panel", PlaybookEventReporter2.currentParams(), "liveshow_playbook"));
        }
        return Unit.INSTANCE;
    }
}
