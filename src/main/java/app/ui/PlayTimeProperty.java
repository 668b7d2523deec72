/*
 * Singleton property reference whose get returns the playTime field of a MaskAdjustPreviewState;
 * its signature names a long-returning getter.
 */
package app.ui;

public final class PlayTimeProperty extends PropertyReference3 {
    public static final PlayTimeProperty INSTANCE = new PlayTimeProperty();

    public PlayTimeProperty() {
        super(MaskAdjustPreviewState.class, "playTime", "getPlayTime()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MaskAdjustPreviewState) obj).playTime;
    }
}
