/*
 * Supplies per-message action buttons and the visibility checks that the action list builders in
 * this package pair with them. It also receives text commands and selected actions. Delete returns
 * a list because it may yield several items, while the other create methods return one item.
 */
package app.ui;

import java.util.List;

public interface MessageActionProvider {
    void onTextCommand(ChatMessage4 message, String text);
    void onActionSelected(ActionType10 action);
    List<ButtonItem<ActionType10>> createItems(ChatMessage4 message, boolean filtered);
    ButtonItem<ActionType10> createReplyItem(ChatMessage4 message);
    ButtonItem<ActionType10> createForwardItem(ChatMessage4 message);
    List<ButtonItem<ActionType10>> createDeleteItems(ChatMessage4 message);
    ButtonItem<ActionType10> createReportItem(ChatMessage4 message);
    boolean isReplyVisible(ChatMessage4 message);
    boolean isForwardVisible(ChatMessage4 message);
    boolean isDeleteVisible(ChatMessage4 message);
    boolean isReportVisible(ChatMessage4 message);
}
