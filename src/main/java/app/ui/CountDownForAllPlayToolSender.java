/*
 * Zero-argument Kotlin callback that publishes a countdown-for-all PlayToolPage, carrying the
 * current playbook event parameters, under the ShowPlaybookPlayToolPage key of the header view
 * holder's data channel. The channel is read at call time, not at construction, so a holder whose
 * channel is still null makes the call a no-op; it returns Unit either way.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountDownForAllPlayToolSender extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationHeaderTopViewHolder controller;

    public CountDownForAllPlayToolSender(PlaybookPolymerizationHeaderTopViewHolder controller) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel it = controller.channel;
        if (it != null) {
            it.put(ShowPlaybookPlayToolPage.class, new PlayToolPage(PlayToolEventType.COUNT_DOWN_FOR_ALL, PlaybookEventReporter2.currentParams()));
        }
        return Unit.INSTANCE;
    }
}
