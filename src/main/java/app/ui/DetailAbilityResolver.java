/*
 * Finds the detail-page ability for a fragment by one of two routes, chosen by the component mode
 * setting. In mode one it looks the ability up in the registry of the fragment's host and keeps it
 * only if it implements IDetailPageAbility. Otherwise it accepts the fragment only as a
 * DetailComponentFragment whose page component implements that interface. Every failure returns
 * null, and the legacy route logs a warning when the fragment is not a DetailComponentFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility;
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility;
import com.ss.android.ugc.feed.platform.fragment.detail.DetailComponentFragment;

public final class DetailAbilityResolver {

    public static final IDetailPageAbility resolve(Fragment ref) {
        DetailPageComponent component;
        // A null fragment returns null before the mode is checked.
        if (ref == null) {
            return null;
        }
        if (ComponentModeSettings.isModeOne()) {
            Object scope= null;
            AssemHost host = AbilityGuard.findHost(ref);
            if (host != null) {
                 // The lookup key is IFeedFragmentAbility; a result of any other type is
                 // discarded.
                 Object obj = AbilityRegistry.getAbility(host,
                         IFeedFragmentAbility.class, null);
                if (!(obj instanceof IDetailPageAbility)) {
                    obj = null;
                }
                scope = obj;
            }
            return (IDetailPageAbility) scope;
        }
        if (ref instanceof DetailComponentFragment) {
            DetailComponentFragment detailFragment = (DetailComponentFragment) ref;
            if (detailFragment != null) {
                component =detailFragment.getDetailPageComponent();
                if (component instanceof IDetailPageAbility) {
                    return component;
                }
                // A page component that does not implement the interface returns null without
                // logging.
                return null;
            }
        }
        ComponentLogger2.warn("LComponent", "getLegacyDetailAbility null");
        return null;
    }
}
