/*
 * Refresh callback that collects a header advanced-feature component's content view, availability,
 * key, source tab and current uid, and passes them with the feature name to
 * AvatarGuideTracker.handleFeatureRefresh.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.business.profile.ui.v2.MineProfileAbility;
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent;

public final class HeaderAdvancedFeatureRefresher implements AdvancedFeatureRefresh {
    public final HeaderAdvancedFeatureBaseUIComponent component;
    /**
     * Feature name given at construction, passed through unchanged as the fourth argument of
     * handleFeatureRefresh.
     */
    public final String featureName;

    @Override
    public final void refresh() {
        AvatarGuideTracker avatarGuideTracker = AvatarGuideTracker.INSTANCE;
        HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent = component;
        View view = headerAdvancedFeatureBaseUIComponent.contentView;
        boolean isAvailable = headerAdvancedFeatureBaseUIComponent.isAvailable();
        // Reading the lazy resolves the component's key on first use; later refreshes reuse the
        // same string.
        String str = (String) component.keyLazy.getValue();
        String str2 = featureName;
        int i = headerAdvancedFeatureBaseUIComponent.sourceTab;
        String currentUid = null;
        // The uid is looked up only when the component is available; otherwise, or when no
        // MineProfileAbility is registered in the component's scope, null is passed on.
        if (headerAdvancedFeatureBaseUIComponent.isAvailable()) {
            MineProfileAbility ability = AbilityRegistry.get(AbilityRegistry.getScope(component), MineProfileAbility.class, null);
            if (ability != null) {
                currentUid = ability.getCurrentUid();
            }
        }
        avatarGuideTracker.getClass();
        // Arguments are all gathered first, so the tracker gets one consistent set of values per
        // refresh.
        AvatarGuideTracker.handleFeatureRefresh(view, isAvailable, str, str2, i, currentUid);
    }

    public HeaderAdvancedFeatureRefresher(HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent, String str) {
        this.component = headerAdvancedFeatureBaseUIComponent;
        this.featureName = str;
    }
}
