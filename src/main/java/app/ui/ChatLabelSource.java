/*
 * Supplies chat labels for given metadata, using a scene set beforehand.
 */
package app.ui;

import java.util.List;

public interface ChatLabelSource {
    List<ChatLabelItem> getChatLabels(IMBusinessChatLabelMetaData metaData);

    void setStrategyCenter(PSPScene scene);
}
