/*
 * Factory callback that builds a new PostDetailClickReporter from the detail VM's source cache on
 * every invoke, so repeated calls never return the same reporter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import kotlin.jvm.functions.Function0;

public final class DetailStateFactory extends LambdaBase implements Function0 {
    public final SubSpaceDetailVM vm;

    public DetailStateFactory(SubSpaceDetailVM detailVm) {
        this.vm = detailVm;
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PostDetailClickReporter(this.vm.getSourceCache());
    }
}
