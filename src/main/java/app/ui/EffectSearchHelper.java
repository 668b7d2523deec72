/*
 * Decides whether effect search is offered in the effects panel, based on a settings value, the
 * login state and the search service config.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchService;

public final class EffectSearchHelper {
    public static final EffectSearchHelper INSTANCE = new EffectSearchHelper();

    public static final boolean isSearchEnabled() {
        if (getSearchSupportLevel() > 0) {
            // Only a logged-out user can get true, and then the result is the inverse of
            // disableEffectSearch.
            if (!ServiceLocator30.getInstance().getAccountService().isLoggedIn()) {
                return true ^ ServiceManager.get().getService(ISearchService.class).getConfig().disableEffectSearch;
            }
        }
        return false;
    }

    public static final int getSearchSupportLevel() {
        // Any value above zero counts as supported, and the default is 0.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_effects_panel_support_search", true);
    }
}
