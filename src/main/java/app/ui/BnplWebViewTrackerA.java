/*
 * Times a web page load and reports it as an rd_pipo_bnpl_webview event: onPageStart records the
 * start time and URL, then onRender logs status 1 or onLoadError logs status 0.
 */
package app.ui;

import kotlin.Pair;

public final class BnplWebViewTrackerA extends KitLinkedNode {
    public final String bizType = "TTS_BNPL";
    public long startTime;
    public String urlSchema = "";

    @Override
    public final void onRender(KitView kitView) {
        // Duration is now minus startTime as a string; a start at 1000 and a render at 1450 give
        // "450". Before any onPageStart, startTime is 0.
        BnplEventLogger.logEvent("rd_pipo_bnpl_webview", MapUtilsKt.mapOfPairs(new Pair("duration", String.valueOf(System.currentTimeMillis() - this.startTime)), new Pair("url_schema", this.urlSchema), new Pair("status", "1"), new Pair("biz_type", this.bizType)));
    }

    @Override
    public final void onLoadError(KitView kitView, String str) {
        BnplEventLogger.logEvent("rd_pipo_bnpl_webview", MapUtilsKt.mapOfPairs(new Pair("duration", String.valueOf(System.currentTimeMillis() - this.startTime)), new Pair("url_schema", this.urlSchema), new Pair("status", "0"), new Pair("biz_type", this.bizType)));
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        this.startTime = System.currentTimeMillis();
        this.urlSchema = str;
    }
}
