/*
 * Shared constants for the revisit screen: two item sizes converted from dp to whole pixels, two
 * section titles, and two TokenCert objects built from fixed keys.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

public final class PoiRevisitConstants {
    public final static int LARGE_ITEM_SIZE = SizeUtils.roundToPx(DpUtils.dp(60));
    public final static int ITEM_SIZE = SizeUtils.roundToPx(DpUtils.dp(32));

    public final static String CONTENT_DISCOVERY_TITLE;
    public final static String FAVORITES_TITLE;

    public final static TokenCert POPUP_TOKEN_CERT;
    public final static TokenCert LOCATE_TOKEN_CERT;

    static {
        CONTENT_DISCOVERY_TITLE = "Content Discovery";
        FAVORITES_TITLE = "Favorites";
        TokenCert.Companion companion = TokenCert.Companion;
        POPUP_TOKEN_CERT = companion.with("bpea-revisit-poi_popup_android");
        TokenCert cert = companion.with("bpea-revisit-poi_locate_android");
        // Unlike the popup cert, the locate cert has auth called on it before it is assigned.
        cert.auth("svfi");
        LOCATE_TOKEN_CERT = cert;
    }
}
