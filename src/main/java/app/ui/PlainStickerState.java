/*
 * Sticker delegate variant that does not override getEventId, returning fixed type codes 6, 2 and
 * 4, each one above EventIdStickerState's 5, 1 and 3.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class PlainStickerState extends BaseLiveEventStickerDelegate {
    public PlainStickerState(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final int getMoveActionType() {
        return 6;
    }

    @Override
    public final int getAlternateType() {
        return 2;
    }

    @Override
    public final int getFallbackType() {
        return 4;
    }
}
