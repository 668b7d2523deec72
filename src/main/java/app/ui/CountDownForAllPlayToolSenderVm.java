/*
 * Zero-argument Kotlin callback that publishes a countdown-for-all PlayToolPage, with the current
 * playbook event parameters, under the ShowPlaybookPlayToolPage key of the tool list view model's
 * data channel. It does what CountDownForAllPlayToolSender does, but reads the channel from the
 * view model; a null channel makes it a no-op and it always returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountDownForAllPlayToolSenderVm extends LambdaBase implements Function0 {
    public final PlayToolListViewModel viewModel;

    public CountDownForAllPlayToolSenderVm(PlayToolListViewModel viewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel dataChannel = viewModel.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(ShowPlaybookPlayToolPage.class, new PlayToolPage(PlayToolEventType.COUNT_DOWN_FOR_ALL, PlaybookEventReporter2.currentParams()));
        }
        return Unit.INSTANCE;
    }
}
