/*
 * A search mix feed that keeps the IncrementalIdSource passed to its constructor and hands that
 * same reference back from getIdSource, fulfilling HasIdSource.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class IncrementalIdMixFeed extends SearchMixFeed implements HasIdSource {
    public final IncrementalIdSource idSource;

    @Override // app.ui.HasIdSource
    public final IncrementalIdSource getIdSource() {
        return this.idSource;
    }

    public IncrementalIdMixFeed(IncrementalIdSource incrementalIdSource) {
        this.idSource = incrementalIdSource;
    }
}
