/*
 * Scope object that forwards layout direction and host width queries to the LayoutHost it wraps,
 * holding no other state.
 */
package app.ui;

public final class CameraLayoutInfoAdapter extends BuilderScope {

    public final LayoutHost host;

    public CameraLayoutInfoAdapter(LayoutHost host) {
        this.host = host;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.host.getLayoutDirection();
    }

    @Override
    public final int getHostWidth() {
        return this.host.getHostWidth();
    }
}
