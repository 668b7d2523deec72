/*
 * Wraps a load callback. Each outcome is tracked as a kids_df_load event tagged with its kind and
 * the stored description, then forwarded unchanged to the optional delegate.
 */
package app.ui;

import android.content.Context;

import ks6.AppContextHolder;

public final class KidsDfLoadListener implements DfLoadCallback {
    public final Context context;
    public final String description;
    public final DfLoadCallback delegate;

    public KidsDfLoadListener(Context context, String str, DfLoadCallback dfLoadCallback) {
        this.context = context;
        this.description = str;
        this.delegate = dfLoadCallback;
    }

    @Override
    public final void onFailed(int i, String str, boolean z) {
        // Failure follows the same tracking path as success but installs no context.
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "onFailed");
        builder.putSanitized("description", this.description);
        KidsDfTracker.track("kids_df_load", builder.params.toString());
        DfLoadCallback dfLoadCallback = this.delegate;
        // With a null delegate, only the event is tracked.
        if (dfLoadCallback != null) {
            dfLoadCallback.onFailed(i, str, z);
        }
    }

    @Override
    public final void onSuccess(String str, boolean z) {
        // The context is installed before tracking and forwarding, so it is already in place when
        // the delegate's onSuccess runs.
        AppContextHolder.install(this.context);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "onSuccess");
        builder.putSanitized("description", this.description);
        KidsDfTracker.track("kids_df_load", builder.params.toString());
        DfLoadCallback dfLoadCallback = this.delegate;
        if (dfLoadCallback != null) {
            dfLoadCallback.onSuccess(str, z);
        }
    }
}
