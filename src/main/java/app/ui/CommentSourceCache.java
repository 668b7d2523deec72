/*
 * Lazily looks up the comment context source bound to the default key in the host's scope, then
 * keeps it for later calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

/**
 * Comment context source cached holder.
 *
 */
public final class CommentSourceCache {
    public CommentContextSource cachedSource;

    public final CommentContextSource resolveSource(AssemHost host) {
        // A lookup that finds nothing leaves the field null, so the registry is queried again on
        // the next call.
        if (cachedSource == null) {
            SourceBinding binding = SourceRegistry.findBinding(AbilityRegistry.getScope(host), "source_default_key", CommentContextSource.class, null);
            cachedSource = binding == null ? null : (CommentContextSource) binding.getSource();
        }
        return cachedSource;
    }
}
