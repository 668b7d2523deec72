/*
 * Routes scroll-switch state changes into a profile page fragment, with a kind fixed at
 * construction choosing the handler. Kinds 0 and 1 end in handleStateChange, and kinds 2 and 3 end
 * in handleStateChangeOnProfile. Kinds 0 and 2 act as filters: they fire only for the profile page
 * and then pass the manager's stored state. Kinds 1 and 3 pass the emitted state straight through.
 */
package Y;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;
import com.ss.android.ugc.profile.business.common.ProfilePageFragment;

public class AObserverS180S0200000_16 implements Observer {
    public final int kind;

    public AObserverS180S0200000_16(ProfilePageFragment fragment, ScrollSwitchStateManager stateManager, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.stateManager = stateManager;
    }

    public static final void onChangedKind0(AObserverS180S0200000_16 observer, Object obj) {
        ProfilePageFragment fragment = (ProfilePageFragment) observer.fragment;
        ScrollSwitchStateManager stateManager = (ScrollSwitchStateManager) observer.stateManager;
        Integer state = (Integer) obj;
        fragment.getClass();
        // The emitted state only selects the page. If it maps to "page_profile", the handler gets
        // stateLiveData's current value, which can differ from the emitted one. Any other page key
        // leaves the fragment untouched.
        if ("page_profile".equals(stateManager.getPageKey(state))) {
            fragment.handleStateChange(stateManager, stateManager.stateLiveData.getValue());
        }
    }

    /**
     * There is no page check here, so every emitted Integer reaches the fragment, null included.
     */
    public static final void onChangedKind1(AObserverS180S0200000_16 observer, Object obj) {
        ((ProfilePageFragment) observer.fragment).handleStateChange((ScrollSwitchStateManager) observer.stateManager, (Integer) obj);
    }

    public static final void onChangedKind2(AObserverS180S0200000_16 observer, Object obj) {
        ProfilePageFragment fragment = (ProfilePageFragment) observer.fragment;
        ScrollSwitchStateManager stateManager = (ScrollSwitchStateManager) observer.stateManager;
        Integer state = (Integer) obj;
        fragment.getClass();
        // Same filter as kind 0, but it routes to the profile-specific handler.
        if ("page_profile".equals(stateManager.getPageKey(state))) {
            fragment.handleStateChangeOnProfile(stateManager, stateManager.stateLiveData.getValue());
        }
    }

    public static final void onChangedKind3(AObserverS180S0200000_16 observer, Object obj) {
        ((ProfilePageFragment) observer.fragment).handleStateChangeOnProfile((ScrollSwitchStateManager) observer.stateManager, (Integer) obj);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            case 2:
                onChangedKind2(this, obj);
                return;
            case 3:
                onChangedKind3(this, obj);
                return;
            default:
                return;
        }
    }

    public Object fragment;
    public Object stateManager;
}
