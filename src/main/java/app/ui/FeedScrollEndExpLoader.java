/*
 * Lazy-value loader that reads the scroll-end component experiment string from the primary
 * provider, passing an empty string with the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedScrollEndExpLoader extends Lambda implements Function0<String> {

    public FeedScrollEndExpLoader() {
        super(0);
    }

    @Override
    public String invoke() {
        return AbConfigProvider.getPrimaryProvider().getString(31744, 2, "feed_downgrade_to_scroll_end_component_exp", "", true);
    }
}
