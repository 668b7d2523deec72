/*
 * Handles a live-permission query for a detail view. On failure it only logs. On load it marks the
 * view as permitted and shows the top background and action button, but only when video permission
 * is granted and a view flag bit is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Map;

public final class LivePermissionCallback5 implements LivePermissionCallback2 {
    public final PlaybookDetailView view;

    @Override
    public final void onFailed(Throwable th) {
        Logger26.error("PlaybookDetailView", "query Live permission failed");
    }

    @Override
    public final void onPermissionLoaded(Boolean bool, DetailLivePermission detailLivePermission, ApplyLivePermission applyLivePermission, Boolean bool2, TryModeExperiment tryModeExperiment, Map map) {
        View view;
        // Returns early unless getVideoPermission is true and bit 4096 of the view's flags is set.
        // A null permission object passes null to isTrue instead of a value.
        if (!(LiveUtilsKt.isTrue(detailLivePermission != null ? Boolean.valueOf(detailLivePermission.getVideoPermission()) : null) && (this.view.flags & 4096) != 0)) {
            return;
        }
        // The permission is recorded on the view before any control is shown.
        this.view.hasLivePermission = true;
        view = this.view.topBackgroundView;
        // The top background view may be null, so it is shown only when present; the action button
        // is shown unconditionally.
        if (view != null) {
            LiveUtilsKt.setVisibleOrGone(view, true);
        }
        LiveUtilsKt.setVisibleOrGone(this.view.actionButton, true);
    }

    public LivePermissionCallback5(PlaybookDetailView playbookDetailView) {
        this.view = playbookDetailView;
    }
}
