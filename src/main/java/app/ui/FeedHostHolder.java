/*
 * Wraps a FeedHost as an attachable feed component and exposes the host's fragment holder; the
 * attach, detach and recycle callbacks do nothing.
 */
package app.ui;

public final class FeedHostHolder implements FeedMarker2, AttachableComponent {
    public final FeedHost host;

    /**
     * Reads the host's field on every call, so the result tracks what the host currently holds.
     */
    @Override // app.ui.AttachableComponent
    public final FragmentHolder getFragmentHolder() {
        return this.host.fragmentHolder;
    }

    public FeedHostHolder(FeedHost feedHost) {
        this.host = feedHost;
    }

    @Override // app.ui.AttachableComponent
    public final void onDetach() {
    }

    @Override // app.ui.AttachableComponent
    public final void onAttach() {
    }

    @Override // app.ui.AttachableComponent
    public final void onRecycle() {
    }
}
