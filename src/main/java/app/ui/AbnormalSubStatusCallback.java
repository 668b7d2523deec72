/*
 * Forwards a dismissal request to the page state held by the assem. Each call to invoke reads the
 * assem's default source at that moment, so it uses the current state instead of one captured at
 * construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageAbnormalSubStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AbnormalSubStatusCallback extends LambdaBase implements Function0<Unit> {
    public final SubPackageAbnormalSubStatusAssem assem;

    public AbnormalSubStatusCallback(SubPackageAbnormalSubStatusAssem subPackageAbnormalSubStatusAssem) {
        super(0);
        this.assem = subPackageAbnormalSubStatusAssem;
    }

    @Override
    public final Unit invoke() {
        PackagePageState state = this.assem.getDefaultSource();
        // If there is no state yet, or the state has no onDismiss handler, nothing runs and Unit
        // is still returned.
        if (state != null) {
            Function0<Unit> function0 = state.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
