package app.ui;

import java.util.List;

/**
 * Listener for changes in the paywall data stream.
 */
public interface PaywallListener {
    /**
     * Unlike the add and update callbacks, onItemsRemoved takes an untyped list.
     */
    void onItemsAdded(List<AwemeStrategyPair> items);

    void onItemsRemoved(List items);

    void onItemsUpdated(List<AwemeStrategyPair> items);
}
