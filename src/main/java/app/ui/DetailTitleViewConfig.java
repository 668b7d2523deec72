/*
 * Fills an AssemConfig with DetailTitleAssem's resolved type and a captured View.
 * SubSpaceDetailFragmentTitleInstaller passes it to bind for SubSpaceDetailFragment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailTitleViewConfig extends LambdaBase implements Function1<AssemConfig, Unit> {
    public final View view;

    public DetailTitleViewConfig(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemConfig assemConfig) {
        // A null assemConfig fails here with a NullPointerException, because the fields are
        // written without a check.
        assemConfig.type = KClassResolver.resolve(DetailTitleAssem.class);
        assemConfig.view = view;
        return Unit.INSTANCE;
    }
}
