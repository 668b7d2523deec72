/*
 * Fixed action chain that holds only the raw WebView shutdown rule, registers it with
 * GovernanceDispatcher and keeps it sorted by a reversed priority comparator.
 */
package app.ui;

import comparator.PriorityComparator;
import comparator.ReversedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultActionChain extends ActionChain2<GovernedAction> {
    public final List<GovernedAction> actions = new ArrayList<GovernedAction>();

    @Override
    public final List<GovernedAction> getActions(Operand operand) {
        return ListUtils17.unmodifiable(this.actions);
    }

    public DefaultActionChain() {
        for (GovernedAction action : Collections.singletonList(new RawWebViewShutdownRule())) {
            GovernanceDispatcher.INSTANCE.onActionRegistered(action.getAction(), action.getModel());
            actions.add(action);
            // Re-sorts after each addition so the list stays ordered during registration.
            ListSorter2.sort(actions, new ReversedComparator(new PriorityComparator(20), 2));
        }
    }
}
