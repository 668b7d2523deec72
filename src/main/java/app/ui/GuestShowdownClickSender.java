/*
 * Zero-argument Kotlin callback that reports a guest-showdown entrance click. It puts a
 * PlayTrafficData built from "play_panel", the current playbook event parameters and the literal 2
 * under the GuestShowdownEntranceClickEvent key of the header view holder's data channel. A null
 * channel at call time skips the publish; Unit is always returned.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownEntranceClickEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestShowdownClickSender extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationHeaderTopViewHolder controller;

    public GuestShowdownClickSender(PlaybookPolymerizationHeaderTopViewHolder controller) {
        // Arity 0 matches Function0.
        super(0);
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataChannel it = controller.channel;
        if (it != null) {
            it.put(GuestShowdownEntranceClickEvent.class, new PlayTrafficData("play_panel", PlaybookEventReporter2.currentParams(), 2));
        }
        return Unit.INSTANCE;
    }
}
