/*
 * Callback that ends the model's loading state on every result, then sets isPackageSelected
 * according to the result's type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPackagePageModelUpdater extends LambdaBase implements Function1 {
    public final PackagePageViewModel model;

    public PgcPackagePageModelUpdater(PackagePageViewModel model) { super(1); this.model = model; }

    @Override public final Object invoke(Object o) {
        // Cleared before the type check, so loading ends whatever the result is.
        model.isLoading = false;
        // PackageSectionTypeE sets the flag, and C or A clear it. Any other type, including null,
        // leaves it unchanged.
        if (o instanceof PackageSectionTypeE) {
            model.isPackageSelected = true;
        } else if (o instanceof PackageSectionTypeC || o instanceof PackageSectionTypeA) {
            model.isPackageSelected = false;
        }
        return Unit.INSTANCE;
    }
}
