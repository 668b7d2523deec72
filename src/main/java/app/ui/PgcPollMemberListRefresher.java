/*
 * Retry action for PollMemberListAssem: it first resets the visibility of the lazily obtained
 * SpaceBannerPanel and then calls loadMembers, so the reset happens before anything the new load
 * sets.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.view.assem.PollMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcPollMemberListRefresher extends LambdaBase implements Function0 {
    public final PollMemberListAssem assem;

    public PgcPollMemberListRefresher(PollMemberListAssem pollMemberListAssem) {
        super(0);
        this.assem = pollMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((SpaceBannerPanel) this.assem.overlayDelegate.getValue()).resetVisibility();
        this.assem.loadMembers();
        return Unit.INSTANCE;
    }
}
