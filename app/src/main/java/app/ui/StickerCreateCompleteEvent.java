/*
 * An event-bus event announcing that sticker creation has completed, carrying its StickerSource.
 * Equality, hashing and toString depend only on the source. post and postSticky send the event
 * through EventBus2 and return it so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StickerCreateCompleteEvent implements IEvent {
    public final StickerSource source;

    public StickerCreateCompleteEvent() {
        this(0);
    }

    // Defaults the source to VIDEO_STICKER
    public StickerCreateCompleteEvent(int mask) {
        this(StickerSource.VIDEO_STICKER);
    }

    public StickerCreateCompleteEvent(StickerSource source) {
        this.source = source;
    }

    @Override
    public final int hashCode() {
        // source must be non-null here, since hashCode dereferences it. Every constructor except
        // the StickerSource one ends up setting VIDEO_STICKER.
        return source.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StickerCreateCompleteEvent)) return false;

        StickerCreateCompleteEvent that = (StickerCreateCompleteEvent) other;
        return this.source == that.source;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("StickerCreateCompleteEvent(source=")
                .append(source)
                .append(')')
        );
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
