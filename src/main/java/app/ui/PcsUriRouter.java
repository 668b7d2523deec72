/*
 * Holds two lazily built handler lists. getAllHandlers() serves the default list, and findHandler
 * scans the combined content list in order.
 */
package app.ui;

import android.net.Uri;

import java.util.List;

public final class PcsUriRouter {
    public static final PcsUriRouter INSTANCE = new PcsUriRouter();
    public static final DeferredValue2 contentHandlerList = LazyFactory2.lazy(new ContentHandlerListProvider());
    public static final DeferredValue2 defaultHandlerList = LazyFactory2.lazy(new DefaultHandlerListProvider());

    public static List<LiveLinkHandler> getAllHandlers() {
        return (List) defaultHandlerList.getValue();
    }

    public static LiveLinkHandler findHandler(Uri uri) {
        List<LiveLinkHandler> contentHandlers = (List<LiveLinkHandler>) contentHandlerList.getValue();
        // Linear scan in list order; the first handler whose canHandle returns true wins.
        for (int i = 0; i < contentHandlers.size(); i++) {
            LiveLinkHandler handler = contentHandlers.get(i);
            if (handler.canHandle(uri)) {
                return handler;
            }
        }
        // When nothing matches, INVALID_PATH is reported with the URI before null is returned.
        PcsRouteMonitor.report(PcsRouteError.INVALID_PATH, uri);
        return null;
    }
}
