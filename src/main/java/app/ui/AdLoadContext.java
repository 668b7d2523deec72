/*
 * Pairs a router context with a click payload as an AdLoadBase, and the two getters hand back the
 * stored objects as given.
 */
package app.ui;

public final class AdLoadContext extends AdLoadBase {
    public final CRouterContext source;
    public final CRouterClickPayload target;
    public final String title;

    public AdLoadContext(CRouterContext cRouterContext, CRouterClickPayload cRouterClickPayload) {
        this.source = cRouterContext;
        this.target = cRouterClickPayload;
        // The title is always the empty string here; it is not taken from the payload.
        this.title = "";
    }

    @Override // app.ui.AdLoadBase
    public final CRouterClickPayload getTarget() {
        return this.target;
    }

    @Override // app.ui.AdLoadBase
    public final CRouterContext getSource() {
        return this.source;
    }
}
