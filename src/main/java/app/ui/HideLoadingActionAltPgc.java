/*
 * Zero-argument callback that calls hideLoadingView on the assem given at construction and returns
 * Unit. That assem reference is all it stores.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLoadingActionAltPgc extends Lambda implements Function0 {
    public final SubSpaceDetailListAssem assem;

    public HideLoadingActionAltPgc(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(0);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Object invoke() {
        this.assem.hideLoadingView();
        return Unit.INSTANCE;
    }
}
