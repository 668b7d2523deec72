/*
 * Callback that merges an incoming map into the dialog's extraParams in place. When a key already
 * exists, the new value overwrites the old one.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcDialogParamsMerger extends LambdaBase implements Function1 {
    public final SubPackagePageDialog dialog;

    public PgcDialogParamsMerger(SubPackagePageDialog dialog) { super(1); this.dialog = dialog; }

    @Override public final Object invoke(Object o) {
        Map<String, String> cachedParams = dialog.extraParams;
        // When the dialog has no map, the input is dropped rather than stored.
        if (cachedParams != null) {
            // Throws ClassCastException if the argument is not a Map.
            cachedParams.putAll((Map) o);
        }
        return Unit.INSTANCE;
    }
}
