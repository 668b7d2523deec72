/*
 * A LazyListCache whose items are the ranking from the controller of the shared
 * LinkMicSessionState. When loading finishes, it invokes every callback registered in that state's
 * callback set.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkAudienceLoader extends LazyListCache<ContentPositionEntry> {
    public final LinkMicSessionState sessionState;

    public LinkAudienceLoader(LinkMicSessionState sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public List<ContentPositionEntry> fetchItems() {
        return sessionState.controller.getRanking();
    }

    @Override
    public void notifyLoaded() {
        // The set is a CopyOnWriteArraySet, so callbacks added or removed during this loop do not
        // disturb the iteration.
        for (Function0<Unit> callback : sessionState.callbacks) {
            callback.invoke();
        }

    }
}
