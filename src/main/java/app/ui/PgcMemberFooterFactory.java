/*
 * Factory callback that builds a new SubSpaceFeedTipController on each invoke and sets the pgc
 * member VM as its owner before returning it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.vm.SubSpaceMemberVM;

import kotlin.jvm.functions.Function0;

public final class PgcMemberFooterFactory extends LambdaBase implements Function0 {
    public final SubSpaceMemberVM vm;

    public PgcMemberFooterFactory(SubSpaceMemberVM memberVm) {
        this.vm = memberVm;
        super(0);
    }

    @Override
    public final Object invoke() {
        SubSpaceFeedTipController controller = new SubSpaceFeedTipController();
        controller.owner = this.vm;
        return controller;
    }
}
