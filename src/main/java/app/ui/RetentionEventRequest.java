/*
 * Builds and sends the retention popup event for a container URI. The static report method
 * collects the schema, the biz and bdhm_bid query parameters, and the host and path of the nested
 * url parameter into JSON. It then adds the interaction, action type and source, and reports the
 * result under rd_pipo_universal_container_retention_popup.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import org.json.JSONObject;

public final class RetentionEventRequest {
    public final Uri uri;

    public static void reportRetentionEvent(
            RetentionEventRequest requestParams,
            String interaction,
            String actionType,
            String from,
            int flags
    ) {
        JSONObject metaData;
        try {
            // Bit 2 clears the action type and bit 4 clears the source. For example, flags 6
            // clears both, so only the interaction and URI fields are sent, while flags 0 keeps
            // both.
            if ((flags & 2) != 0) {
                actionType = null;
            }
            if ((flags & 4) != 0) {
                from = null;
            }
            metaData = new JSONObject();
            Uri uri = requestParams.uri;
            if (uri != null) {
                // Failures while reading the URI are reported and swallowed, so a bad URI still
                // produces an event with the interaction fields.
                try {
                    String bdhmBid = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bdhm_bid");
                    String container = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(requestParams.uri, "pipo_hybrid_biz");
                    metaData.put("schema", requestParams.uri.toString());
                    // Absent query parameters are left out of the JSON rather than written as
                    // empty values.
                    if (container != null) {
                        metaData.put("biz", container);
                    }
                    if (bdhmBid != null) {
                        metaData.put("bdhm_bid", bdhmBid);
                    }
                    String targetUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(requestParams.uri, "url");
                    if (targetUrl != null) {
                        Uri target = UriParser.safeParse(targetUrl, "pipo_retention_event");
                        if (target != null) {
                            String hostName = target.getHost();
                            if (hostName != null) {
                                metaData.put("url_host", hostName);
                            }
                            String path = target.getPath();
                            if (path != null) {
                                metaData.put("url_path", path);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    Throwable _throwable = throwable;
                    ErrorReporter22.reportException(_throwable);
                }
            }
            metaData.put("interaction", interaction);
            if (actionType != null) {
                metaData.put("action_type", actionType);
            }
            if (from != null) {
                metaData.put("from", from);
            }
            PipoEventReporter2.report(PipoEventReporter2.instance, "rd_pipo_universal_container_retention_popup", metaData);
        } catch (Throwable param) {
            // Any other failure, including a checked JSONException from put, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(param);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public RetentionEventRequest(Uri uri) {
        this.uri = uri;
    }
}
