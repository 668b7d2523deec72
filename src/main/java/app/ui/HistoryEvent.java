/*
 * Event carrying one SearchHistory entry; post and postSticky send it through EventBus2 and return
 * the same instance so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class HistoryEvent implements IEvent {
    public final SearchHistory history;

    public HistoryEvent(SearchHistory history) {
        this.history = history;
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
