/*
 * Retry action for PollMemberListAssem: it hides the lazily obtained StatefulOverlayController
 * first and then calls loadMembers, so the hide happens before anything the new load sets.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.view.assem.PollMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollMemberListRefresher extends LambdaBase implements Function0 {
    public final PollMemberListAssem assem;

    public PollMemberListRefresher(PollMemberListAssem pollMemberListAssem) {
        super(0);
        this.assem = pollMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((StatefulOverlayController) this.assem.eventLazy.getValue()).hide();
        this.assem.loadMembers();
        return Unit.INSTANCE;
    }
}
