/*
 * Receives the live-permission result for the interactive dialog, writes the permission flag into
 * the dialog's data channel, and redraws the favorites list held by the dialog's tab holder.
 * Success stores the reported flag, with null read as false; failure stores false. Any link in the
 * chain from holder to RecyclerView to adapter may be absent, and a missing link only skips the
 * redraw.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PlaybookInteractivePermissionCallback implements LivePermissionCallback {
    public final PlaybookInteractivePolymerizationDialog dialog;

    public PlaybookInteractivePermissionCallback(PlaybookInteractivePolymerizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPermissionLoaded(Boolean hasPermission, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean isLive, TryModeExperiment experiment, Map<String, String> permissionDict) {
        DataChannel dc = dialog.dataChannel;
        if (dc != null) {
            // Unboxing is guarded, so a null result becomes false instead of throwing.
            boolean value = hasPermission != null ? hasPermission.booleanValue() : false;
            dc.put(UserHasLivePermission.class, value);
        }
        // The holder is read from the dialog when the callback fires, not when it was built.
        PlaybookPolymerizationHolder holder = dialog.tabAdapter;
        if (holder != null) {
            RecyclerView rv = holder.favoritesRecyclerView;
            if (rv != null) {
                RecyclerAdapter adapter = rv.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onFailed(Throwable t) {
        DataChannel dc = dialog.dataChannel;
        if (dc != null) {
            dc.put(UserHasLivePermission.class, Boolean.FALSE);
        }
        // Same redraw chain as the success path, so the list shows the permission as false.
        PlaybookPolymerizationHolder holder = dialog.tabAdapter;
        if (holder != null) {
            RecyclerView rv = holder.favoritesRecyclerView;
            if (rv != null) {
                RecyclerAdapter adapter = rv.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
