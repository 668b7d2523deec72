/*
 * Performs the HTTP request for one fetch call and turns the response body into the value handed
 * to the result observer. apply receives the lowercased method name and sends either a POST with
 * an encoded body or a GET. It then parses the body as protobuf, PiperData or JSON, depending on
 * the flags fixed at construction and the owner's container type. Timing stamps go into the
 * owner's shared FetchPerfTracker, each duration measured from the previous stage's stamp, so
 * handle must have set paramsParseEndTime first.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.network.INetworkService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.zenlafen.react.bridge.PiperData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import kotlin.text.Charsets;
import kotlin.text.a0;

import org.json.JSONObject;

import X._0jwL;

/**
 * HybridFetchMethod.handle builds this with the final URL (query params already merged), non-null
 * headers and data, and the protobuf flag.
 */
public final class FetchRequestFunction2<T, R> implements _0jwL {
    public final Map<String, Object> data;
    public final OptionalPbConfigModel extraPbConfig;
    public final Map<String, Object> headers;
    public final HybridFetchMethod owner;
    /**
     * True only when protobuf was requested and its channel is registered; in that case handle has
     * already added the response-format header.
     */
    public final boolean usePb;
    public final String url;

    public FetchRequestFunction2(HybridFetchMethod hybridFetchMethod, String str, Map<String, ? extends Object> map, Map<String, ? extends Object> map2, boolean z, OptionalPbConfigModel optionalPbConfigModel) {
        this.owner = hybridFetchMethod;
        this.url = str;
        this.headers = (Map<String, Object>) map;
        this.data = (Map<String, Object>) map2;
        this.usePb = z;
        this.extraPbConfig = optionalPbConfigModel;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            String str3 = (String) obj;
            FetchPerfTracker timing = this.owner.timing;
            // Stamps the start of the network stage; the gap from paramsParseEndTime measures the
            // hop from handle to here.
            long dispatchDuration = (timing.networkThreadDispatchTime = System.currentTimeMillis()) - timing.paramsParseEndTime;
            timing.getMetrics().put("netWorkThreadDispatchDuration", dispatchDuration);
            int iHashCode = str3.hashCode();
            int i = 0;
            HttpResponse2 response;
            // Only the exact string post takes this branch, and the hash check just prefilters the
            // equals. Every other method, for example put or delete, is sent as a GET.
            if (iHashCode == 3446944 && str3.equals("post")) {
                String str = this.url;
                Map<String, Object> map = this.headers;
                Map<String, Object> map2 = this.data;
                // LJI's result decides whether MethodIDManager.LJ runs when this branch ends; both
                // the normal exit and the encoding failure check it.
                boolean traced = MethodIDManager.LJI(137704);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Object obj3 = map.get("Content-Type");
                String contentType;
                // A String Content-Type header (exact key) that matches json sends the whole data
                // map as one JSON string. An absent or non-matching header falls through to form
                // encoding.
                if (obj3 instanceof String && a0.LJJIIJZLJL((CharSequence) obj3, "json", false)) {
                    byteArrayOutputStream.write(FetchUtils.toStringValue(map2).getBytes(Charset.forName("UTF-8")));
                    contentType = "application/json; charset=UTF-8";
                } else {
                    // Writes key=value pairs joined by &, adding the separator only once the
                    // buffer is non-empty. Example: {a=1, b=[2]} becomes a=1&b=%5B2%5D, because
                    // the list is turned into Gson JSON before URL encoding.
                    for (Map.Entry<String, Object> entry : map2.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (byteArrayOutputStream.size() > 0) {
                            byteArrayOutputStream.write('&');
                        }
                        try {
                            String strEncode = URLEncoder.encode(key, "UTF-8");
                            String strEncode2 = URLEncoder.encode(FetchUtils.toStringValue(value), "UTF-8");
                            byteArrayOutputStream.write(strEncode.getBytes(Charset.forName("UTF-8")));
                            byteArrayOutputStream.write('=');
                            byteArrayOutputStream.write(strEncode2.getBytes(Charset.forName("UTF-8")));
                        } catch (IOException e) {
                            RuntimeException runtimeException2 = new RuntimeException(e);
                            if (traced) {
                                MethodIDManager.LJ();
                            }
                            throw runtimeException2;
                        }
                    }
                    contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                }
                HttpClientFactory.getInstance();
                String separator = str.indexOf("?") > 0 ? "&" : "?";
                String requestUrl = StringBuilderPool.release(StringBuilderPool.obtain().append(str).append(separator).append("live_sdk_version=")
                        .append(ServiceLocator26.getService(IHostAppContext.class).getVersionCode()));
                // The headers map, including any Content-Type entry, is sent as a list alongside
                // the separately chosen contentType string.
                List headerList = FetchUtils.toHeaderList(map);
                byte[] body = byteArrayOutputStream.toByteArray();
                response = ((HttpResponseWrapper) ServiceLocator26.getService(INetworkService.class).JM1(requestUrl, headerList, contentType, body)).execute();
                if (traced) {
                    MethodIDManager.LJ();
                }
            } else {
                // The GET branch ignores data and adds no live_sdk_version; handle has already
                // merged the query params into url.
                String str = this.url;
                Map<String, Object> map3 = this.headers;
                HttpClientFactory.getInstance();
                List headerList = FetchUtils.toHeaderList(map3);
                response = ((HttpResponseWrapper) ServiceLocator26.getService(INetworkService.class).get(str, headerList)).execute();
            }
            // networkExecuteDuration runs from dispatch to the returned response, whichever branch
            // ran.
            long executeDuration = (timing.networkExecuteEndTime = System.currentTimeMillis()) - timing.networkThreadDispatchTime;
            timing.getMetrics().put("networkExecuteDuration", executeDuration);
            Object objLIZIZ;
            // Protobuf decoding needs usePb, a config and a registered channel; any missing piece
            // falls back to JSON parsing. A null channel is looked up as the empty string. With
            // usePb set, the Lynx and logid handling below is skipped.
            if (this.usePb) {
                OptionalPbConfigModel optionalPbConfigModel = this.extraPbConfig;
                if (optionalPbConfigModel == null) {
                    objLIZIZ = FetchUtils.parseJson(response);
                } else {
                    String channel = optionalPbConfigModel.getChannel();
                    if (channel == null) {
                        channel = "";
                    }
                    if (!PbMessageRegistry.channels.containsKey(channel)) {
                        objLIZIZ = FetchUtils.parseJson(response);
                    } else {
                        String dataMessageName = optionalPbConfigModel.getDataMessageName();
                        objLIZIZ = PbMessageRegistry.decode(channel, dataMessageName != null ? dataMessageName : "",
                                optionalPbConfigModel.getExtraMessageName(), response.body);
                    }
                }
            } else if (this.owner.isLynxBridge()) {
                try {
                    objLIZIZ = PiperData.LIZIZ(new String(response.body, Charsets.UTF_8));
                } catch (Exception unused) {
                    objLIZIZ = PiperData.LIZIZ("");
                }
            } else {
                // Other containers get a JSONObject, and an unparseable body yields an empty one.
                // The first header named x-tt-logid, matched ignoring case, is copied into
                // _AME_Header_RequestID; with none found, put with null leaves the key out.
                JSONObject jSONObjectLIZIZ = FetchUtils.parseJson(response);
                objLIZIZ = jSONObjectLIZIZ;
                String logId = null;
                if (response.headers != null) {
                    for (; i < response.headers.size(); i++) {
                        if ("x-tt-logid".equalsIgnoreCase(ListProtector.get(response.headers, i).getName())) {
                            logId = ListProtector.get(response.headers, i).getValue();
                            break;
                        }
                    }
                }
                jSONObjectLIZIZ.put("_AME_Header_RequestID", logId);
            }
            // dataParseDuration covers whichever decoding path ran.
            long parseDuration = (timing.dataParseEndTime = System.currentTimeMillis()) - timing.networkExecuteEndTime;
            timing.getMetrics().put("dataParseDuration", parseDuration);
            return objLIZIZ;
        } catch (Throwable throwable) {
            // Failures, including checked IO errors, are rethrown unchanged rather than wrapped,
            // so types such as CronetRequestException reach the error handler intact.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
