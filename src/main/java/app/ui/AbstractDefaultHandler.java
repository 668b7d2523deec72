/*
 * Base InlineMsgProvider with final, fixed answers: never a fake message, min count 1, max 3,
 * pending 4, and bind and reset do nothing.
 */
package app.ui;

import java.util.Set;

public abstract class AbstractDefaultHandler implements InlineMsgProvider {
    @Override
    public final boolean isFakeMessage(ChatPromptContext chatContext) {
        return false;
    }

    @Override
    public final Set<Integer> getFakeTypes() {
        // Returns null rather than an empty set, so callers must check for null.
        return null;
    }

    @Override
    public final int getMinCount() {
        return 1;
    }

    @Override
    public final int getMaxCount() {
        return 3;
    }

    @Override
    public final int getPendingCount() {
        return 4;
    }

    @Override
    public final void bindMessage(ChatPromptContext chatContext, Message2 message) {
    }

    @Override
    public final void reset() {
    }
}
