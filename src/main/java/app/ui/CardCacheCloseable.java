/*
 * Closing it removes the stored key from the global map of shared card view models, so the key
 * must match the one used when the model was cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentCardContainerSharedVM;

public final class CardCacheCloseable implements AutoCloseable {
    public final String key;

    public CardCacheCloseable(String str) {
        this.key = str;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        CommerceAgentCardContainerSharedVM.INSTANCES.getValue().remove(this.key);
    }
}
