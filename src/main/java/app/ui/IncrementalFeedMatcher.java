package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;
import java.util.Map;

import app.lynx.LynxContext;

import unnamed.pageLoader;

public final class IncrementalFeedMatcher implements FeedMatcher {
    public final AwemeListEntry entry;
    public final List<AwemePoolSection> sections;
    public final LynxContext context;
    public final int position;
    public final pageLoader.teldaRex teldaRex;
    public final HostActivity activity;
    public final Map<String, String> params;

    public IncrementalFeedMatcher(AwemeListEntry entry, List<AwemePoolSection> sections, LynxContext context, int position, pageLoader.teldaRex teldaRex, HostActivity activity, Map<String, String> params) {
        this.entry = entry;
        this.sections = sections;
        this.context = context;
        this.position = position;
        this.teldaRex = teldaRex;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final boolean matches(SearchMixFeed feed) {
        // True only when the feed's incremental id equals the one stored on entry.
        return feed.retrieveIncrementalId() == this.entry.incrementalId;
    }

    @Override
    public final void addTo(ListenerHolder holder, SearchMixFeed feed) {
        // Each call builds a new loader, so calling it twice for the same feed registers two
        // listeners.
        holder.addListener(new SearchFeedLoader(this.entry, feed, this.sections, this.context, this.position, this.teldaRex, this.activity, this.params));
    }
}
