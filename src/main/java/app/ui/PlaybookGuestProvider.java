/*
 * Zero-argument function that builds a new EntitySchemeHandler on every invoke. The handler gets
 * the service's data channel and a weak reference to the task the service returns at that moment.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class PlaybookGuestProvider extends LambdaBase implements Function0 {
    public final PlaybookAnchorServiceV2 service;

    @Override
    public final Object invoke() {
        // The task is fetched per call, so each handler sees the task current at invocation time,
        // not at construction.
        return new EntitySchemeHandler(this.service.dataChannel, new WeakReference<>(this.service.getTask()));
    }

    public PlaybookGuestProvider(PlaybookAnchorServiceV2 playbookAnchorServiceV2) {
        super(0);
        this.service = playbookAnchorServiceV2;
    }
}
