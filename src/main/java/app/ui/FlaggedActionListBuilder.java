/*
 * Builds reply, forward, delete and report action buttons, in that order, from provider visibility
 * checks. The card model can suppress forward and gate report.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class FlaggedActionListBuilder {

    public static final List<ButtonItem<ActionType10>> buildActions(ChatMessage4 message, CardModel2 model, MessageActionProvider provider) {
        ArrayList<ButtonItem<ActionType10>> actions = new ArrayList<>();

        if (provider.isReplyVisible(message)) {
            actions.add(provider.createReplyItem(message));
        }
        // Forward is skipped when the model's forwardDisabled flag is set, even if the provider
        // allows it.
        if (provider.isForwardVisible(message) && !model.forwardDisabled) {
            actions.add(provider.createForwardItem(message));
        }
        if (provider.isDeleteVisible(message)) {
            actions.addAll(provider.createDeleteItems(message));
        }
        // Report needs both provider visibility and the model's reportEnabled flag.
        if (provider.isReportVisible(message) && model.reportEnabled) {
            actions.add(provider.createReportItem(message));
        }
        return actions;
    }
}
