/*
 * Event object carrying an id, name, cover image model, count and timestamp. post and postSticky
 * hand it to EventBus2 and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MediaEvent implements IEvent {

    public final String id;

    public final String name;

    public final UrlModel cover;

    /**
     * count and timestamp are boxed Integer and Long, so either can be null.
     */
    public final Integer count;

    public final Long timestamp;

    public MediaEvent(String id, String name, UrlModel cover, Integer count, Long timestamp) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
