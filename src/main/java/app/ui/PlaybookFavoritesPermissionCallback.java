/*
 * Receives the live-permission result for a favorites list dialog. It stores whether the user has
 * permission in the dialog's data channel, then refreshes the pager adapter so items redraw with
 * the new flag. A failure stores false, so whenever a channel exists both paths leave it holding a
 * definite value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PlaybookFavoritesPermissionCallback implements LivePermissionCallback {
    public final PlaybookFavoritesListV2Dialog dialog;
    public final FavoritesPagerAdapter adapter;

    public PlaybookFavoritesPermissionCallback(PlaybookFavoritesListV2Dialog dialog, FavoritesPagerAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onPermissionLoaded(Boolean hasPermission, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean isLive, TryModeExperiment experiment, Map<String, String> permissionDict) {
        DataChannel dc = dialog.dataChannel;
        if (dc != null) {
            // A null permission result is treated as false.
            boolean value = hasPermission != null ? hasPermission.booleanValue() : false;
            dc.put(UserHasLivePermission.class, value);
        }
        // The adapter is refreshed even when the dialog has no data channel.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailed(Throwable t) {
        DataChannel dc = dialog.dataChannel;
        if (dc != null) {
            dc.put(UserHasLivePermission.class, Boolean.FALSE);
        }
        // Refreshing after a failure lets items redraw as if the user has no permission.
        adapter.notifyDataSetChanged();
    }
}
