/*
 * Callbacks for touch state, outside touches and a chosen suggestion; DismissibleImageView calls
 * the two touch ones.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public interface KeyboardDismissHandler {
    void onSuggestion(int i, SearchSugEntity searchSugEntity, String str);

    void onTouchOutside();

    void onTouchStateChanged(boolean z);
}
