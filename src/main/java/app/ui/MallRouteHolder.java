/*
 * Mix component that only keeps a reference to a page tracker.
 */
package app.ui;

public final class MallRouteHolder implements MixComponent {
    public final MallPageTracker source;

    public MallRouteHolder(MallPageTracker mallPageTracker) {
        source = mallPageTracker;
    }
}
