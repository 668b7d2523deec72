package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy cache of the audience list pulled from the session controller.
 */
public final class LinkUserListLoader extends LazyListCache<LinkMicPosition> {
    public final LinkMicSessionState sessionState;

    public LinkUserListLoader(LinkMicSessionState sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public List<LinkMicPosition> fetchItems() {
        return sessionState.controller.getAudienceList();
    }

    @Override
    public void notifyLoaded() {
        // Runs every registered callback. The copy-on-write set lets callbacks unregister during
        // this loop.
        for (Function0<Unit> callback : sessionState.callbacks) {
            callback.invoke();
        }

    }
}
