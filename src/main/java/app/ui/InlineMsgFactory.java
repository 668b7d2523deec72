/*
 * Registry for fake inline messages that supports only type 17 and returns a new
 * StickerInlineHandler on each request for that type.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public final class InlineMsgFactory implements FakeInlineMsgRegistry {

    /**
     * One-element set that must stay in step with the type check in getEventRenderer.
     */
    public final Set<Integer> supportedTypes = Collections.singleton(17);

    @Nullable
    @Override
    public FakeInlineMsgRenderer getEventRenderer(int type) {
        // Any other type gets null.
        if (type != 17) return null;
        return new StickerInlineHandler();
    }

    @NonNull
    @Override
    public Set<Integer> getSupportedTypes() {
        return supportedTypes;
    }
}
