/*
 * Fills a given AssemConfig with DetailTitleAssem's resolved type and the View captured at
 * construction. SubSpaceDetailDialogTitleInstaller builds one and hands it to the assembler's bind
 * call.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailTitleDialogViewConfig extends LambdaBase implements Function1<AssemConfig, Unit> {
    public final View view;

    public DetailTitleDialogViewConfig(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemConfig assemConfig) {
        assemConfig.type = KClassResolver.resolve(DetailTitleAssem.class);
        // Repeat calls overwrite this field with the same View.
        assemConfig.view = view;
        return Unit.INSTANCE;
    }
}
