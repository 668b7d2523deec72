/*
 * Forwards visibility changes to the hybrid card of a SearchAdHybridContentAssem, reading
 * assem.hybridCard again on every event. While that card is null, events are dropped, not stored
 * for later.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchAdHybridContentAssem;

public final class AdVisibilityForwarder implements VisibilityListener6 {
    public final SearchAdHybridContentAssem assem;

    public AdVisibilityForwarder(SearchAdHybridContentAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        AdLifecycleCallbacks callbacks = assem.hybridCard;
        if(callbacks!=null)
            callbacks.setVisibility(visible);
    }
}
