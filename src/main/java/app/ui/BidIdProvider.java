/*
 * Supplies an id for a name and the full list of id-name pairs.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public interface BidIdProvider {

    DefaultBidIdProvider DEFAULT = DefaultBidIdProvider.INSTANCE;

    long idOf(String name);
    List<Pair<Long, String>> getAllEntries();
}
