/*
 * Entry point for webcast_pcs links. It prepares the PCS action handler, then hands the request to
 * the handler PcsUriRouter finds for the URI and returns that handler's result.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PcsLinkHandler extends SchemaHandler<RouteRequest> {
    public static final PcsLinkHandler INSTANCE = new PcsLinkHandler();

    @Override
    public List<String> getHosts() {
        return Collections.singletonList("webcast_pcs");
    }

    @Override
    public boolean handleSchema(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        Uri uri = routerRequest.uri;
        if (uri == null) {
            return false;
        }
        // prepare() runs for every non-null URI before the lookup, even when no handler then
        // matches.
        ServiceLocator26.getService(IPcsService.class).getActionHandler().prepare();
        LiveLinkHandler liveLinkHandler = PcsUriRouter.findHandler(uri);
        if (liveLinkHandler != null) {
            return liveLinkHandler.handle(context, routerRequest, extra);
        }
        // No match gives false; findHandler has already reported the invalid path.
        return false;
    }
}
