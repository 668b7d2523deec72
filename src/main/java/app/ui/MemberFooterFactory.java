/*
 * Factory callback that builds a new DetailFeedTipController on each invoke and sets the member VM
 * as its owner before returning it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.vm.SubSpaceMemberVM;

import kotlin.jvm.functions.Function0;

public final class MemberFooterFactory extends LambdaBase implements Function0 {
    public final SubSpaceMemberVM vm;

    public MemberFooterFactory(SubSpaceMemberVM memberVm) {
        this.vm = memberVm;
        super(0);
    }

    @Override
    public final Object invoke() {
        DetailFeedTipController controller = new DetailFeedTipController();
        controller.owner = this.vm;
        return controller;
    }
}
