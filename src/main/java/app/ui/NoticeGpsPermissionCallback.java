/*
 * Handles the result of the location permission popup that is opened from a notice cell. On allow,
 * it finds the cell's fragment and asks that fragment's container ability to refresh with a
 * TURN_ON_GPS load request. Cancel and deny behave the same: each shows a toast built from the
 * stored activity with the same string, then has the cell's view model refresh its state.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.nearby.container.ability.IContainerAbility;
import com.ss.android.ugc.nearby.notice.NearbyFeedNoticeCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeGpsPermissionCallback implements PermissionCallback5 {
    public final NearbyFeedNoticeCell cell;
    public final Activity activity;

    public NoticeGpsPermissionCallback(NearbyFeedNoticeCell cell, Activity activity) {
        super();
        this.cell = cell;
        this.activity = activity;
    }

    @Override
    public final void onAllow() {
        Fragment fragment = MapUtils6.getFragment(this.cell);
        // With no fragment, or no container ability registered for it, allowing the permission has
        // no visible effect.
        if(fragment != null) {
            IContainerAbility ability = AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IContainerAbility.class, null);
            if(ability != null) {
                // The request is submitted before it is handed to refresh, in the same way as the
                // other GPS permission callbacks.
                PageLoadTracker3 request = new PageLoadTracker3(CacheStatus2.TURN_ON_GPS);
                request.submit();
                ability.refresh(request);
            }
        }
    }

    @Override
    public final void onCancel(int type, String message) {
        ToastBuilder6 toast = new ToastBuilder6(activity);
        toast.setText(R.string.lfp);
        toast.show();
        // The state is refreshed after the toast, so the cell can re-evaluate its notice now that
        // the permission was not granted.
        this.cell.getViewModel().refreshState();
    }

    @Override
    public final void onDeny(int type) {
        ToastBuilder6 toast = new ToastBuilder6(activity);
        toast.setText(R.string.lfp);
        toast.show();
        this.cell.getViewModel().refreshState();
    }
}
