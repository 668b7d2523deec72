/*
 * Drives the page's loading indicator from the second argument: a LoadingState2 resets loading, an
 * ErrorResult shows a default tip whose action is a OneStopRefreshAction for the assem, and any
 * other value, including null, dismisses loading. The first argument is unused, and a null ability
 * turns every branch into a no-op.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneStopEventHandler extends ArityLambda implements Function2 {
    public final IPcsLoadingAbility ability;
    public final OneStopMainAssem assem;

    public OneStopEventHandler(IPcsLoadingAbility ability, OneStopMainAssem assem) {
        super(2);
        this.ability = ability;
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object event, Object state) {
        if (state instanceof LoadingState2) {
            IPcsLoadingAbility ability = this.ability;
            if (ability != null) {
                ability.resetLoading();
            }
        } else if (state instanceof ErrorResult) {
            IPcsLoadingAbility ability2 = this.ability;
            if (ability2 != null) {
                ability2.showLoading(GuideTipsKt.createDefaultTip(new OneStopRefreshAction(this.assem)), null, null);
            }
        } else {
            IPcsLoadingAbility ability3 = this.ability;
            if (ability3 != null) {
                ability3.dismissLoading();
            }
        }
        return Unit.INSTANCE;
    }
}
