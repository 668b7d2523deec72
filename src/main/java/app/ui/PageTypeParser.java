/*
 * Classifies a URI's host into an engine type by testing it against "lynxview", then "webview",
 * then "sdui".
 */
package app.ui;

import android.net.Uri;

import kotlin.text.a0;

public final class PageTypeParser {
    public static final EngineType3 parsePageType(Uri uri) {
        // Opaque URIs such as "mailto:x" and hierarchical URIs without a host both give UNKNOWN.
        if (uri.isHierarchical()) {
            String host = uri.getHost();
            if (host != null) {
                // Tests run in this order and the first one that passes wins, so a host passing
                // both the lynxview and webview tests gives LYNX.
                if (a0.LJJIIJZLJL(host, "lynxview", false)) {
                    return EngineType3.LYNX;
                }
                if (a0.LJJIIJZLJL(host, "webview", false)) {
                    return EngineType3.WEB;
                }
                if (a0.LJJIIJZLJL(host, "sdui", false)) {
                    return EngineType3.SDUI;
                }
            }
            return EngineType3.UNKNOWN;
        }
        return EngineType3.UNKNOWN;
    }
}
