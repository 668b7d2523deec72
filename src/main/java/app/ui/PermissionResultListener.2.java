/*
 * Permission popup listener that reports each result to an optional two-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// PermissionResultListener: callback when permission popup completes
public final class PermissionResultListener implements PermissionPopupListener {
    public final Function2<Boolean, Boolean, Unit> callback;

    public PermissionResultListener(Function2<? super Boolean, ? super Boolean, Unit> callback) {
        // An unchecked cast narrows the wildcard Function2 type to the stored field type.
        this.callback = (Function2<Boolean, Boolean, Unit>) callback;
    }

    @Override
    public void onShow(PermissionRequestData request) {
        // no action on show
    }

    @Override
    public void onResult(PermissionResultData result) {
        boolean granted = result.resultType == PermissionResultType.Granted;
        Function2<Boolean, Boolean, Unit> cb = this.callback;
        if (cb != null) {
            // The first argument is always TRUE, and the second is true only for a Granted result;
            // a null callback means nothing happens.
            cb.invoke(Boolean.TRUE, granted);
        }
    }
}
