/*
 * Event-bus message carrying an int type and an optional count, posted through EventBus2 either
 * normally or as a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StickerStoreEvent implements IEvent {

    public final int type;

    /**
     * Null when no count is known, as when FetchVideoStickerListInProfileAction finds no list
     * state.
     */
    public final Integer count;

    public StickerStoreEvent(int i, Integer num) {
        this.type = i;
        this.count = num;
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
