/*
 * Tunnel factory that never builds a view model; every call returns null, whatever context is
 * passed in.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.tunnel.BroadcastTunnelVM;

public final class NoOpBroadcastTunnelFactory implements BroadcastTunnelFactory {
    @Override
    public final BroadcastTunnelVM createBroadcastTunnelVM(Context context) {
        return null;
    }
}
