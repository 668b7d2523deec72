/*
 * Finds the base detail ability for a fragment. In mode one it takes the host's
 * IFeedFragmentAbility entry and keeps it only if it implements IDetailBaseAbility; in the legacy
 * route the fragment must be a DetailComponentFragment whose page component implements that
 * interface. There is no null check up front: a null fragment goes to the host lookup in mode one,
 * and in the legacy route it fails the instanceof test and logs a warning.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility;
import com.ss.android.ugc.feed.platform.fragment.detail.DetailComponentFragment;

public final class DetailBaseAbilityResolver {

    public static final IDetailBaseAbility resolve(Fragment ref) {
        DetailPageComponent component;
        if (ComponentModeSettings.isModeOne()) {
            Object scope=null;
            AssemHost host = AbilityGuard.findHost(ref);
            if (host != null) {

                Object obj  = AbilityRegistry.getAbility(host, IFeedFragmentAbility.class, null);
                // An ability of the wrong type is treated as absent, so the method returns null.
                if (!(obj instanceof IDetailBaseAbility)) {
                    obj = null;
                }
                scope = obj;
            }
            return(IDetailBaseAbility) scope;
        }
        if (ref instanceof DetailComponentFragment) {
            DetailComponentFragment detailFragment = (DetailComponentFragment) ref;
            if (detailFragment != null) {
                component=detailFragment.getDetailPageComponent();

                if (component instanceof IDetailBaseAbility) {
                    // The cast is safe because of the instanceof test just above; otherwise null
                    // is returned without a warning.
                    return (IDetailBaseAbility) component;
                }
                return null;
            }
        }
        ComponentLogger2.warn("LComponent", "getLegacyDetailAbility null");
        return null;
    }
}
