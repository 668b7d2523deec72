package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.nearby.container.ability.IContainerAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles the result of a location permission request that a PermissionSource started. Allowing
 * the permission always clears the low-interest GPS popup count. Only when the source is
 * PULL_REFRESH does it also refresh the fragment's container with a TURN_ON_GPS load request.
 * Cancel and deny both run the optional callback, and neither one touches the popup count.
 */
public final class PullRefreshPermissionCallback implements PermissionCallback5 {
    public final PermissionSource source;
    public final Fragment fragment;
    public final Function0<Unit> callback;

    public PullRefreshPermissionCallback(PermissionSource source, Fragment fragment, Function0<Unit> callback) {
        super();
        this.source = source;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onAllow() {
        LowInterestGpsPopupPolicy.instance.clearCount();
        // Other sources get the count cleared but no refresh; a null fragment or a missing
        // container ability also skips the refresh.
        if(this.source == PermissionSource.PULL_REFRESH) {
            Fragment hostFragment = this.fragment;
            if(hostFragment != null) {
                IContainerAbility ability = AbilityRegistry.getAbility(AbilityScope.forFragment(hostFragment, null), IContainerAbility.class, null);
                if(ability != null) {
                    PageLoadTracker3 request = new PageLoadTracker3(CacheStatus2.TURN_ON_GPS);
                    request.submit();
                    ability.refresh(request);
                }
            }
        }
    }

    @Override
    public final void onCancel(int type, String message) {
        // A null callback turns cancel, and deny below, into no-ops.
        Function0<Unit> function = this.callback;
        if(function != null) {
            function.invoke();
        }
    }

    @Override
    public final void onDeny(int type) {
        Function0<Unit> function = this.callback;
        if(function != null) {
            function.invoke();
        }
    }
}
