/*
 * Shared property reference whose get reads currentPlayTime straight from a CropTrackState
 * receiver; other receiver types fail the cast.
 */
package app.ui;

import X._18oh;

public final class CurrentPlayTimeProperty extends _18oh {
    public static final CurrentPlayTimeProperty INSTANCE = new CurrentPlayTimeProperty();

    public CurrentPlayTimeProperty() {
        super(CropTrackState.class, "currentPlayTime", "getCurrentPlayTime()J", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CropTrackState) receiver).currentPlayTime;
    }
}
