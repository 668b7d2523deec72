/*
 * Builds the ordered list of message action buttons. The provider is asked whether reply, forward,
 * delete and report are visible, and each visible item is added in that fixed order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ActionListBuilder2 {

    public static final List<ButtonItem<ActionType10>> buildActions(ChatMessage4 message, CellModel model, MessageActionProvider provider) {

        ArrayList<ButtonItem<ActionType10>> actions = new ArrayList<>();

        if (provider.isReplyVisible(message)) {
            actions.add(provider.createReplyItem(message));
        }
        if (provider.isForwardVisible(message)) {
            actions.add(provider.createForwardItem(message));
        }
        if (provider.isDeleteVisible(message)) {
            // Delete can contribute several items, so they are appended as a batch.
            actions.addAll(provider.createDeleteItems(message));
        }
        // Report also needs the cell model's reportEnabled flag. If the provider reports it
        // visible but the flag is off, no report item is added.
        if (provider.isReportVisible(message) && model.reportEnabled) {
            actions.add(provider.createReportItem(message));
        }

        return actions;
    }
}
