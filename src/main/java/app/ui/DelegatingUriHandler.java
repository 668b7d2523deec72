/*
 * Shared handler that forwards every request to a static delegate and answers false while no
 * delegate is set.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public final class DelegatingUriHandler implements UriHandler2 {
    public static final DelegatingUriHandler instance = new DelegatingUriHandler();
    /**
     * This field is static and mutable, so assigning it changes routing for every caller of
     * instance.
     */
    public static UriHandler2 delegate;

    @Override
    public boolean handle(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        UriHandler2 uriHandler2 = delegate;
        if (uriHandler2 != null) {
            return uriHandler2.handle(context, routerRequest, extra);
        }
        return false;
    }
}
