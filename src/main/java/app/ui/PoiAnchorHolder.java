/*
 * On bind, caches the detail context taken from the host's created context value, or null when the
 * host or that context is missing.
 */
package app.ui;

public final class PoiAnchorHolder extends PoiAnchorBase {
    public PoiDetailContext detailContext;

    @Override
    public void onBind() {
        ValueHolder createContext;
        SlashPageHost host = reportInfo;
        this.detailContext = (host == null || (createContext = host.createContext()) == null) ? null : (PoiDetailContext) createContext.value;
    }
}
