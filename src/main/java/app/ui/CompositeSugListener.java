/*
 * Wraps one SugEntityListener: clicks go straight through, while item events marked showOrClick
 * are first appended to the adapter's sortedWords list and then passed on.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public final class CompositeSugListener implements SugListener {
    public final SugListener itemListener;
    public final SugAdapter2 adapter;
    public final SugListener clickListener;

    public CompositeSugListener(SugEntityListener sugListener, SugAdapter2 sugAdapter) {
        this.itemListener = sugListener;
        this.adapter = sugAdapter;
        // Both listener fields hold the same object passed to the constructor.
        this.clickListener = sugListener;
    }

    public void onSugClicked(SearchSugEntity sugEntity) {
        this.clickListener.onSugClicked(sugEntity);
    }

    public void onSugItemEvent(EditEffectSearchSugMobParam params) {
        // Events with showOrClick false skip the adapter list but are still forwarded.
        if (params.showOrClick) {
            this.adapter.sortedWords.add(params);
        }
        this.itemListener.onSugItemEvent(params);
    }
}
