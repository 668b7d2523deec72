/*
 * Zero-argument Kotlin callback that publishes a notice-board PlayToolPage, with the current event
 * parameters, through the tool list view model's data channel under ShowPlaybookPlayToolPage. It
 * matches NoticeBoardPlayToolSender except for where the channel comes from, and skips publishing
 * when that channel is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeBoardPlayToolSenderVm extends LambdaBase implements Function0 {
    public final PlayToolListViewModel viewModel;

    public NoticeBoardPlayToolSenderVm(PlayToolListViewModel viewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel dataChannel = viewModel.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(ShowPlaybookPlayToolPage.class, new PlayToolPage(PlayToolEventType.NOTICE_BOARD, PlaybookEventReporter2.currentParams()));
        }
        return Unit.INSTANCE;
    }
}
