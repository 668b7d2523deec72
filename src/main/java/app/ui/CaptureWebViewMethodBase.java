/*
 * Declares x.captureWebView as a bridge method with private access; the annotation on the name
 * field lists its seven parameter keys and the single filePath result.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CaptureWebViewMethodBase extends BaseBridgeMethod2<CaptureWebViewParams, CaptureWebViewResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "28184"));

    @BridgeMethodSpec(name = "x.captureWebView", params = {"width", "height", "top", "left", "format", "saveToAlbum", "useOpenGl"}, results = "filePath")
    public final String name = "x.captureWebView";

    /**
     * Private here, whereas the event methods in this package are public.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
