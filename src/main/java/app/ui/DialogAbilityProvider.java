/*
 * Zero-argument function that looks up the dialog ability in the scope of the stored moderator
 * assem, passing null as the last lookup argument. The registry is queried again on every invoke,
 * so any caching is up to whoever holds this function.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;

import kotlin.jvm.functions.Function0;

public final class DialogAbilityProvider extends LambdaBase implements Function0 {
    public final PcsServiceModeratorAssem assem;

    public DialogAbilityProvider(PcsServiceModeratorAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
