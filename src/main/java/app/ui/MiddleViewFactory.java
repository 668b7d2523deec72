/*
 * Chooses how the middle search container is obtained. When the entrance data's
 * use_new_middle_view strategy is true, it builds a fresh container and skips the cache; otherwise
 * it uses MiddlePageFactory's shared, reusable container.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.common.applog.GlobalContext;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;

import kotlin.Pair;

public final class MiddleViewFactory {
    public static final int initialValue = 0;

    public static SearchSparkContainer createMiddleView(Fragment fragment, SearchRequestParams requestParams) {
        // Any null link from requestParams to the entrance data leaves the flag false, which
        // selects the cached path.
        boolean useNewMiddleView = false;
        if (requestParams != null) {
            SearchParams2 enterParam = requestParams.enterParam;
            if (enterParam != null) {
                ECSearchEntranceData ecSearchEntranceData = enterParam.getEcSearchEntranceData();
                if (ecSearchEntranceData != null) {
                    useNewMiddleView = ecSearchEntranceData.getBooleanStrategy("use_new_middle_view");
                }
            }
        }
        SearchSparkContainer container = null;
        if (useNewMiddleView) {
            // A fresh container is created instead of reusing the cached page
            Context context = GlobalContext.getContext();
            // A fresh build needs the global context. Without it the method returns null and does
            // not fall back to the cache.
            if (context != null) {
                GuessRequestState state = GuessRequestStateHelper.current;
                if (state != null) {
                    state.resultType = 0;
                    state.startTimeMillis = System.currentTimeMillis();
                }
                // Built the same way as a new container in MiddlePageFactory, but never stored in
                // its weak cache, so a later call on the cached path cannot find it.
                BaseSearchContainer created = new SearchSparkContainer(FeatureGatePi.isEnabled() ? null : fragment, context, null);
                if (FeatureGatePi.isEnabled()) {
                    ImmutableSearchData searchData = SearchModelProvider.getSearchData(fragment, null);
                    SearchCommonModel searchCommonModel;
                    String enterFrom;
                    if (searchData == null || (searchCommonModel = searchData.getSearchCommonModel()) == null
                            || (enterFrom = searchCommonModel.getEnterFrom()) == null) {
                        enterFrom = "";
                    }
                    created.enterFrom = enterFrom;
                }
                GuessRequestState state1 = GuessRequestStateHelper.current;
                if (state1 != null && state1.startTimeMillis != 0L) {
                    state1.durationMillis = System.currentTimeMillis() - state1.startTimeMillis;
                }
                container = (SearchSparkContainer) new Pair<>(created, Boolean.FALSE).getFirst();
            }
            return container;
        }
        Pair pair = MiddlePageFactory.obtainPage(MiddlePageFactory.INSTANCE, fragment);
        // A null pair, caused by a missing context or an emptied cache, gives null.
        return pair != null ? (SearchSparkContainer) pair.getFirst() : container;
    }
}
