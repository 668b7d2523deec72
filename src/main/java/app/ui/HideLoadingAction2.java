/*
 * Zero-argument callback that hides the loading indicator of the assem it was built with and
 * returns Unit. The assem reference is its only state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLoadingAction2 extends Lambda implements Function0 {
    public final SubSpaceDetailListAssem assem;

    public HideLoadingAction2(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(0);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Object invoke() {
        this.assem.hideLoading();
        return Unit.INSTANCE;
    }
}
