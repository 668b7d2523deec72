/*
 * Holds a DeferredValue2 built from LinkMicTrackEnableGetter when the class initializes.
 */
package app.ui;

public final class LinkMicTrackHolder {
    public static final DeferredValue2 linkMicTrackEnabled;

    static {
        linkMicTrackEnabled = LazyFactory2.create(new LinkMicTrackEnableGetter());
    }
}
