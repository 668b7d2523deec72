/*
 * Contract for effect search. It covers search visibility and mode, the current keyword, session
 * and search ids, and paging state: the next cursor, has-more and load-more flags. Implementations
 * also take loaded effects or a search result model, and build search parameter maps for tracking.
 * They start or submit searches, register mob-parameter listeners, and clear or reset search
 * state.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectModel;

import java.util.List;
import java.util.Map;

public interface EffectSearchController {
    void setSearchVisible(boolean visible);

    boolean isSearchMode();

    void setSearchKeyword(String keyword);

    String getNextCursor();

    boolean isEmptyResult();

    void setHasMore(boolean hasMore);

    void appendEffects(List<? extends Effect> effects);

    void showResultHint(String text);

    String getSearchSessionId();

    String getSearchWord(String displayWord);

    Map<String, String> getSearchParams(String displayWord);

    void addListener(SearchEffectMobParam mobParam);

    void removeListener(SearchEffectMobParam mobParam);

    void startSearch(String query, String scene, String subScene);

    void setSearchId(String id);

    String getCurrentKeyword();

    void trackSearchEvent(String eventType, Map<String, String> params);

    @MethodMarker
    void onEffectsLoaded(List<? extends Effect> effects);

    @MethodMarker
    String getLatestSearchId();

    void clear();

    boolean isEnabled();

    void setSearchParam(String s, String searchWord);

    void resetSearchState();

    void setSearchResult(SearchEffectModel currentSearchModel);

    void setLoadingMore(boolean isLoadMore);

    Map<String, String> buildSearchParams(String term, String cameraType, String ratio);

    void submitSearch(String keyword);
}
