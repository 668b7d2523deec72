/*
 * Does the same filling as the dialog variant: DetailTitleAssem's resolved type plus a captured
 * View. SubSpaceDetailSheetTitleInstaller uses it for the sheet fragment's bind call.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailTitleSheetViewConfig extends LambdaBase implements Function1<AssemConfig, Unit> {
    /**
     * Stored without a check, so a null View reaches the config as null.
     */
    public final View view;

    public DetailTitleSheetViewConfig(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemConfig assemConfig) {
        assemConfig.type = KClassResolver.resolve(DetailTitleAssem.class);
        assemConfig.view = view;
        return Unit.INSTANCE;
    }
}
