/*
 * Fans each scan result out to every handler in the shared static handlers list, passing the page
 * type and url unchanged; it identifies itself with type "web".
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * BridgeScanHandler - Forwards scan results to every registered handler
 */
public final class BridgeScanHandler implements ScanHandler {
    
    /**
     * Any handler added here receives every later dispatch until it is removed.
     */
    public static final List<ScanHandler> handlers = new ArrayList<>();
    public static final BridgeScanHandler INSTANCE = new BridgeScanHandler();
    
    @Override
    public String getType() {
        return "web";
    }
    
    @Override
    public String getName() {
        return "bridge_scan_handler";
    }
    
    @Override
    public boolean handle(int pageType, String url) {
        // Dispatch to all registered handlers
        List<ScanHandler> handlerCopy = new ArrayList<>(handlers);
        // The loop runs over a copy, so a handler that adds or removes handlers during dispatch
        // does not cause a ConcurrentModificationException.
        for (ScanHandler handler : handlerCopy) {
            handler.handle(pageType, url);
        }
        // The individual handlers' results are ignored.
        return false;
    }
}
