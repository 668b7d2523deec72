/*
 * One-argument callback that ignores its argument, takes the assem's current PackageUiState from
 * getSourceModel and runs its onDismiss callback. The state is read on each invoke, not captured
 * at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiMonthTierLambdaAlt extends Lambda implements Function1<Object, Unit> {
    public final SubPackageMultiMonthAssem assem;

    public MultiMonthTierLambdaAlt(SubPackageMultiMonthAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Unit invoke(Object o) {
        PackageUiState model = assem.getSourceModel();
        // A missing model or missing onDismiss makes invoke a no-op that still returns
        // Unit.INSTANCE.
        if (model != null) {
            Function0<Unit> dismissCallback = model.onDismiss;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
