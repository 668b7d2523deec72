/*
 * Closing takes the held key out of the shared key registry, so opening one in try-with-resources
 * ties the key's lifetime to that block.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM;

public final class CardKeyLease implements AutoCloseable {
    public final String key;

    @Override
    public final void close() {
        SearchCardContainerSharedVM.keyRegistry.getValue().remove(this.key);
    }

    public CardKeyLease(String str) {
        this.key = str;
    }
}
