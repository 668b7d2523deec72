/*
 * Shared singleton plus one mutable list of card height listeners; the broadcast handler locks
 * INSTANCE while it iterates the list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class CardHeightListeners {
    public static final CardHeightListeners INSTANCE = new CardHeightListeners();
    /**
     * The broadcast handler reads this list while holding the INSTANCE lock and calls each entry
     * in insertion order.
     */
    public static final List<CardHeightListener> listeners = new ArrayList<>();
}
