/*
 * Zero-argument callback that clears the playbook service's currentDialog reference and returns
 * Unit, so the service stops pointing at the dialog it last held.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceResetActionA extends Lambda implements Function0 {
    public final PlaybookAnchorServiceV2 service;

    @Override
    public final Object invoke() {
        // Only the reference is cleared here; nothing in this method dismisses or closes the
        // dialog itself.
        this.service.currentDialog = null;
        return Unit.INSTANCE;
    }

    public ServiceResetActionA(PlaybookAnchorServiceV2 service) {
        super(0);
        this.service = service;
    }
}
