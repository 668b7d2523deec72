/*
 * Zero-argument callback that finds the pgc SubSpaceDetailAbility registered on the detail VM's
 * host and asks it to refresh the detail. It returns Unit, so it can be passed wherever a Kotlin
 * function value is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailAbility;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcDetailAbilityRefresher extends LambdaBase implements Function0 {
    public final SubSpaceDetailVM vm;

    public PgcDetailAbilityRefresher(SubSpaceDetailVM detailVm) {
        this.vm = detailVm;
        super(0);
    }

    @Override
    public final Object invoke() {
        AbilityHost host = this.vm.host;
        // The resolver can yield null, for example when the host is null or has no such ability,
        // and then no refresh happens.
        SubSpaceDetailAbility ability = AbilityResolver.getAbility(host == null ? null : host, SubSpaceDetailAbility.class, null);
        if (ability != null) {
            ability.refreshDetail();
        }
        return Unit.INSTANCE;
    }
}
