/*
 * Factory callback that builds a new PostContentClickReporter from the pgc detail VM's source
 * cache on every invoke, so repeated calls never share a reporter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import kotlin.jvm.functions.Function0;

public final class PgcDetailStateFactory extends LambdaBase implements Function0 {
    public final SubSpaceDetailVM vm;

    public PgcDetailStateFactory(SubSpaceDetailVM detailVm) {
        this.vm = detailVm;
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PostContentClickReporter(this.vm.getSourceCache());
    }
}
