/*
 * Zero-argument Kotlin callback that asks the header view holder's data channel to show the
 * live-show tool page. Unlike the countdown and notice-board senders, it uses the four-argument
 * PlayToolPage form, adding the "play_panel" and "liveshow_playbook" strings around the current
 * event parameters. A null channel skips the publish.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveShowPlayToolSender extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationHeaderTopViewHolder controller;

    public LiveShowPlayToolSender(PlaybookPolymerizationHeaderTopViewHolder controller) {
        // Arity 0 matches Function0.
        super(0);
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel it = controller.channel;
        if (it != null) {
            it.put(ShowPlaybookPlayToolPage.class, new PlayToolPage(PlayToolEventType.LIVE_SHOW, "play_panel", PlaybookEventReporter2.currentParams(), "liveshow_playbook"));
        }
        return Unit.INSTANCE;
    }
}
