/*
 * Closing removes the stored key from the shared key registry, so try-with-resources drops the key
 * when the block exits, even on an exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM;

public final class CardKeyGuard implements AutoCloseable {
    public final String key;

    @Override
    public final void close() {
        SearchCardContainerSharedVM.keyRegistry.getValue().remove(this.key);
    }

    public CardKeyGuard(String str) {
        this.key = str;
    }
}
