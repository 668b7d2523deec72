/*
 * Zero-argument Kotlin callback that publishes a notice-board PlayToolPage, with the current
 * playbook event parameters, under the ShowPlaybookPlayToolPage key of the header view holder's
 * data channel. It uses the two-argument PlayToolPage form like the countdown sender. If the
 * channel is null when invoked, nothing is sent; Unit is returned regardless.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeBoardPlayToolSender extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationHeaderTopViewHolder controller;

    public NoticeBoardPlayToolSender(PlaybookPolymerizationHeaderTopViewHolder controller) {
        // Arity 0 matches Function0.
        super(0);
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel it = controller.channel;
        if (it != null) {
            it.put(ShowPlaybookPlayToolPage.class, new PlayToolPage(PlayToolEventType.NOTICE_BOARD, PlaybookEventReporter2.currentParams()));
        }
        return Unit.INSTANCE;
    }
}
