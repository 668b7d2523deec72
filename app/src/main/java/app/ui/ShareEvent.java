/*
 * Carries one mutable event: an int type fixed at construction, an optional payload, and many
 * optional fields for the receiver to read. post and postSticky hand the event to EventBus2 and
 * return the same instance, so they can follow the constructor directly.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Video Event
 */
public final class ShareEvent implements IEvent {


    public final int type;
    public Object param;
    public Bundle bundle;
    public int pageType;
    public String from;
    public int progress;
    public long duration;
    public long currentPosition;
    public boolean isPlaying;
    public PublishModel publishModel;
    /**
     * index starts at -1 and stays there until a caller assigns it.
     */
    public int index = -1;
    public String category;
    public String order;
    public String rank;
    public Long timestamp;
    public Boolean selected = false;

    /**
     * Each event gets its own extras map; it is a plain HashMap with no synchronization.
     */
    public final Map<String, Object> extras = new HashMap<>();

    public ShareEvent(int type) {
        this.type = type;
    }

    public ShareEvent(int type, Object object) {
        this.type = type;
        this.param = object;
    }

    /**
     * This constructor always sets type 14; timestamp is boxed and may be null.
     */
    public ShareEvent(Object object, Long timestamp) {
        this.type = 14;
        this.param = object;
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

    @Override
    public final String toString() {
        // The builder comes from StringBuilderPool and goes back through release, whose result is
        // the returned text. videoType is always printed as 0, and bundle and extras are never
        // printed.
        StringBuilder builder = StringBuilderPool.obtain();
        return StringBuilderPool.release(builder.append("VideoEvent{type=").append(type)
                .append(", param=").append(param)
                .append(", videoType=").append(0)
                .append(", from='").append(from)
                .append(", currentPosition='").append(currentPosition)
                .append(", isPlaying='").append(isPlaying)
                .append('\'')
                .append('}'));
    }

}
