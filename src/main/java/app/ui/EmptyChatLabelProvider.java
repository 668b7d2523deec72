/*
 * Does nothing: labels are always an empty list and any scene is ignored.
 */
package app.ui;

import java.util.List;

public final class EmptyChatLabelProvider implements ChatLabelSource {

    @Override
    public final List<ChatLabelItem> getChatLabels(final IMBusinessChatLabelMetaData metaData) {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void setStrategyCenter(final PSPScene scene) {
    }

    /**
     * Shared instance; the class holds no state.
     */
    public static final EmptyChatLabelProvider EMPTY = new EmptyChatLabelProvider();
}
