/*
 * Shared property reference that reads the invalidateTrack event field from a CropTrackState; get
 * fails with ClassCastException for any other receiver.
 */
package app.ui;

import X._18oh;

public final class InvalidateTrackProperty extends _18oh {
    public static final InvalidateTrackProperty INSTANCE = new InvalidateTrackProperty();

    public InvalidateTrackProperty() {
        super(CropTrackState.class, "invalidateTrack", "getInvalidateTrack()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CropTrackState) receiver).invalidateTrack;
    }
}
