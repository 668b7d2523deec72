/*
 * Holds the transitional protocols that SharedVmSetupCoroutine loads, and picks the one that
 * handles a given item. List order sets priority, because the first match wins.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.legacy.SearchTransitionalCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.NonMatching;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class CardProtocolRegistry {
    /**
     * SharedVmSetupCoroutine clears this on each setup; nothing in this class reads or writes it.
     */
    public final ConcurrentHashMap<Integer, ISearchCardProtocol<IncrementalIdSource>> protocolCache = new ConcurrentHashMap<>();
    /**
     * Stays empty until setup fills it, and while it is empty findProtocol always returns
     * NonMatching.
     */
    public final ArrayList<SearchTransitionalCardProtocol<IncrementalIdSource>> transitionalProtocols = new ArrayList<>();

    // Returns the first transitional protocol that accepts the data, or NonMatching when none does.
    public final ISearchCardProtocol<IncrementalIdSource> findProtocol(IncrementalIdSource data) {
        Object next;
        Iterator<SearchTransitionalCardProtocol<IncrementalIdSource>> it = this.transitionalProtocols.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            SearchTransitionalCardProtocol searchTransitionalCardProtocol = (SearchTransitionalCardProtocol) next;
            // Both checks must pass, and because && short-circuits, isVisibleFor runs only for
            // protocols whose data type matches.
            if (searchTransitionalCardProtocol.getDataType().matches(data) && searchTransitionalCardProtocol.isVisibleFor(data)) {
                break;
            }
        }
        ISearchCardProtocol iSearchCardProtocol = (SearchTransitionalCardProtocol) next;
        // A null here means the loop ran out without a match, as with an empty list, so callers
        // never get null back.
        return iSearchCardProtocol == null ? NonMatching.INSTANCE : iSearchCardProtocol;
    }
}
