/*
 * Opens the album-bundle page for three entry scenes and keeps two nested handlers, shoot and
 * creative, in the inherited handler list. open succeeds only when the intent extras hold a Bundle
 * under album_bundle_page_data, and every other case ends in error 401.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.RouteIntent;

import java.util.Set;

// Route handler that opens the album-bundle page from the bundle in the intent extras,
// else reports error 401.
public final class AlbumBundleRouteHandler extends BaseRouteHandler {
    /**
     * Scenes accepted by canHandle, matched as exact, case-sensitive strings.
     */
    public static final Set<String> entryScenes = StringSetHelper.setOf("default", "open_captions", "open_ep_magic");

    public AlbumBundleRouteHandler() {
        // Both handlers are added to the inherited handlers collection when the object is built.
        RouteHandler[] routeHandlers = {new ShootRouteHandler(), new CreativeRouteHandler()};
        CollectionHelper.addAll(this.handlers, routeHandlers);
    }

    @Override
    public boolean canHandle(String str) {
        return entryScenes.contains(str);
    }

    @Override
    public void open(Context context, RouteIntent intent, RouteResultCallback routeResultCallback) {
        Intent extra = intent.getExtra();
        if (extra != null) {
            Bundle bundle = ViewUtils.getBundle(extra, "album_bundle_page_data");
            if (bundle != null) {
                // The page is launched with the fixed arguments 1 and null, and then the handled
                // result is reported. The return keeps the 401 below from also being reported.
                AlbumPageLauncher.launch(context, bundle, 1, null);
                routeResultCallback.report(new RouteHandledResult(intent));
                return;
            }
        }
        // Reached when the extras are null or hold no bundle under that key.
        RouteError error = new RouteError(401, intent, "album bundle null");
        routeResultCallback.report(error);
    }
}
