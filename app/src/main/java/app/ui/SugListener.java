/*
 * Receives suggestion taps and their show or click tracking events.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public interface SugListener {
    void onSugClicked(SearchSugEntity sugEntity);

    void onSugItemEvent(EditEffectSearchSugMobParam params);
}
