/*
 * A bridge method named "pipo" whose createResult logs each JSB invocation record and reports a
 * "rd_pipo_universal_container_jsb" event. The event holds the biz, the URL host and path, the JSB
 * name, an optional bdhm_bid and the page parameters added by PipoEventReporter for this biz and
 * page id. Reporting errors go to ErrorReporter, and the same result is returned either way.
 */
package app.ui;

import android.net.Uri;

import org.json.JSONObject;

public final class PipoJsbInvokeEvent extends BridgeMethod {
    public final String bdhmBid;
    public final String biz;
    public final String pageId;

    public PipoJsbInvokeEvent(String biz, String bdhmBid, String pageId) {
        super();
        this.biz = biz;
        this.bdhmBid = bdhmBid;
        this.pageId = pageId;
    }

    @Override
    public String getName() {
        return "pipo";
    }

    @Override
    public BridgeResult createResult(BridgeCallContext callContext, BridgeRecord record) {
        PipoEventReporter reporter = PipoEventReporter.instance;

        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("jsb invoke: ").append(record));
        String biz = this.biz;
        String bdhmBid = this.bdhmBid;
        String pageId = this.pageId;
        try {
            JSONObject param = new JSONObject();
            Uri uri = UriParser.parseUri(record.url, "jsb invoke");
            param.put("biz", biz == null ? "" : biz);

            // If the parser returns null for the record's URL, host and path are reported as empty
            // strings instead of the event being skipped.
            String host = uri == null ? null : uri.getHost();
            param.put("url_host", host == null ? "" : host);
            String path = uri == null ? null : uri.getPath();
            param.put("url_path", path == null ? "" : path);
            param.put("jsb_name", record.jsbName);
            // bdhm_bid is left out when null, unlike biz, which falls back to an empty string.
            if (bdhmBid != null) {
                param.put("bdhm_bid", bdhmBid);
            }
            PipoEventReporter.appendPageParams(biz, pageId, param);
            PipoEventReporter.reportEvent(reporter, "rd_pipo_universal_container_jsb", param);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        // Returned whether or not reporting succeeded, so a reporting failure does not change the
        // bridge outcome.
        return new BridgeResult(true, null, "pipo");
    }
}
