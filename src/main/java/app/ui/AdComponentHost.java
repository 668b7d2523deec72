/*
 * Extends the ad lifecycle callbacks with binding a card view, log parameters and ad data, looking
 * up a strategy by AdType, releasing, and reporting the Anole view state and the current show
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AdComponentHost extends AdLifecycleCallbacks {
    AnoleContainer getAdViewState();

    void bindCardView(CardViewData cardViewData);

    void setAdLogParams(AdLogParams params);

    void bindAdData(SearchAdData data, AdDataProvider adDataProvider);

    Aweme getAweme();

    SearchAdHybridTypeStrategy getAdTypeHandler(AdType type);

    void release();

    AdShowStatus getCurrentState();
}
