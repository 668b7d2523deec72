/*
 * Sticker delegate variant tied to one event id, returning fixed type codes 5, 1 and 3 where
 * PlainStickerState returns 6, 2 and 4.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class EventIdStickerState extends BaseLiveEventStickerDelegate {
    public final long eventId;

    @Override
    public final Long getEventId() {
        // The primitive id is boxed on each call, so this never returns null.
        return Long.valueOf(eventId);
    }

    public EventIdStickerState(LifecycleOwner lifecycleOwner, long eventId) {
        super(lifecycleOwner);
        this.eventId = eventId;
    }

    @Override
    public final int getMoveActionType() {
        return 5;
    }

    @Override
    public final int getAlternateType() {
        return 1;
    }

    @Override
    public final int getFallbackType() {
        return 3;
    }
}
