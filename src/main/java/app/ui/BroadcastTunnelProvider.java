/*
 * Looks up the broadcast tunnel view model in the activity scope that a Context resolves to.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.tunnel.BroadcastTunnelVM;

public final class BroadcastTunnelProvider implements BroadcastTunnelFactory {
    public static final BroadcastTunnelProvider INSTANCE = BroadcastTunnelProviderHolder.INSTANCE;

    @Override
    public final BroadcastTunnelVM getBroadcastTunnelVM(Context context) {
        // Returns null rather than throwing when the context resolves to no holder or the holder
        // has no ViewModelProvider. ViewModelProvider.get reuses an existing instance, so callers
        // in one scope share one view model.
        ActivityHolder holder = ActivityScopeResolver.resolve(context);
        if (holder != null) {
            ViewModelProvider viewModelProvider = holder.getViewModelProvider();
            if (viewModelProvider != null) {
                return (BroadcastTunnelVM) viewModelProvider.get(BroadcastTunnelVM.class);
            }
        }
        return null;
    }
}
