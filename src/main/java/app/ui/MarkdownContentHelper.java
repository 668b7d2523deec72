/*
 * Static helpers for markdown content: one builds a preload cache strategy and the other tests
 * whether a MarkdownContent has any text to show.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.config.SearchMarkdownContentCacheVM;

import kotlin.Pair;

public final class MarkdownContentHelper {

    public static CacheStrategy preloadMarkdownCache() {
        final boolean enabled = SearchMarkdownContentCacheVM.enabled;
        // The factory receives a one-entry map, preload_scene mapped to search_markdown_content,
        // which tags the strategy with its scene.
        return MarkdownVmFactory.create(MapHelper.singletonMap(new Pair<>("preload_scene", "search_markdown_content")));
    }

    public static boolean hasText(MarkdownContent self) {
        final String content = self.getContent();
        // Null and empty strings count as absent. The result is true when either content or
        // snippet has text; for example, content "" with snippet "x" returns true.
        if (content == null || content.length() == 0) {
            final String snippet = self.getSnippet();
            if (snippet == null || snippet.length() == 0) {
                return false;
            }
        }
        return true;
    }
}
