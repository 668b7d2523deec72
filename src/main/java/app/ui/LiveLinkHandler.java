/*
 * Routers test canHandle on a URI and then call handle on the first handler that accepts it.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface LiveLinkHandler {
    boolean canHandle(Uri uri);

    List<SchemaParam> getRoutes();

    boolean handle(Context context, RouteRequest routerRequest, Map<String, String> extra);
}
