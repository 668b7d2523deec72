/*
 * Singleton property reference whose get casts its argument to LiveHighlightState and returns
 * liveHighlightMusicItemStatus; an argument of any other type throws ClassCastException.
 */
package app.ui;

public final class LiveHighlightMusicItemStatusProperty extends PropertyReference {
    public static final LiveHighlightMusicItemStatusProperty instance;

    static {
        instance = new LiveHighlightMusicItemStatusProperty();
    }

    public LiveHighlightMusicItemStatusProperty() {
        super(LiveHighlightState.class, "liveHighlightMusicItemStatus", "getLiveHighlightMusicItemStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveHighlightState) obj).liveHighlightMusicItemStatus;
    }
}
