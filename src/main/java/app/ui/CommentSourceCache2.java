package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

public final class CommentSourceCache2 {
    public CommentContextSource source;

    // Looks the source up once from the cell's view scope and caches it.
    public final CommentContextSource getSource(PowerCell<?> cell) {
        // A null lookup isn't cached, so the registry is queried again on each call until a source
        // is found.
        if (this.source == null) {
            SourceBinding binding = SourceRegistry.get(AbilityScope.forView(cell.itemView, null), "source_default_key", CommentContextSource.class, null);
            this.source = (CommentContextSource) (binding != null ? binding.getSource() : null);
        }
        return this.source;
    }
}
