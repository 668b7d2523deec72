/*
 * Fetches images through the shared MIO client, and sends every call to a lazily built
 * FallbackFetcher whenever that client reports it is not running. A fetch has two phases.
 * fetchData rewrites and signs the URL, collects backup URLs, headers, trace id, priority and
 * pre-resolved DNS addresses, then builds the request into imageRequest. callData starts that
 * request and stores its callback so cancel can notify it. Each instance holds one request and one
 * callback at a time, so a second fetchData replaces the first. The static helpers turn responses
 * and throwables into failure reports, timing fields, format data read from headers, and an
 * expired-URL redirect event.
 */
package app.ui;

import Y.AObjectS74S0000000_29;
import Y.ARunnableS114S0100000_29;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.mediakit.image.IMIOImageRequest;
import com.ss.mediakit.image.MIOImageClient;
import com.ss.mediakit.image.MIOImageResponse;
import com.ss.mediakit.image.MIOImageTaskConfig;

import java.lang.ref.Reference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class MIOImageFetcher extends BaseImageFetcher {
    /**
     * Created on first use by getFallbackFetcher; it handles every call while the client is not
     * running.
     */
    public FallbackFetcher fallbackFetcher;
    /**
     * Written by fetchData and read by callData and cancel; volatile so a request built on one
     * thread is visible to a cancel made on another.
     */
    public volatile IMIOImageRequest imageRequest;
    /**
     * Callback of the last started request; cancel calls onCancel on it even after the request has
     * finished.
     */
    public RequestCallback2 pendingCallback;
    /**
     * Request ids whose URL fetchData rewrote to a refresh endpoint; redirectExpiredUrl consumes
     * each id once.
     */
    public final DeferredValue2<Set<String>> expiredUrls = LazyFactory2.createDeferred(new AObjectS74S0000000_29(0));
    public final MIOImageClient client = MIOImageClient.getInstance();

    /**
     * The reporters are copied only when the fetcher is first created, so later changes to this
     * instance's reporters do not reach it.
     */
    public final FallbackFetcher getFallbackFetcher() {
        if (fallbackFetcher == null) {
            fallbackFetcher = new FallbackFetcher();
            FallbackFetcher fetcher = fallbackFetcher;
            fetcher.exceptionReporter = this.exceptionReporter;
            fetcher.requestReporter = this.requestReporter;
        }
        return fallbackFetcher;
    }

    /**
     * Reports a thrown error that has no usable response. It takes the remote IP and URL from the
     * response detail when present, and otherwise uses the IP derived from the throwable and the
     * request URI. The report start time is j when positive, else j2; fetchData passes 0 for both.
     * Any failure while reporting is swallowed and only logged.
     */
    public final void handleException(MIOImageResponse mIOImageResponse, FetchRequest3 fetchRequest3, Throwable th, long j, long j2) {
        if (fetchRequest3 != null) {
            try {
                // A one-element array holds the IP, so it can fall back to the throwable's IP when
                // the response gives none.
                String[] strArr = new String[1];
                if (!(mIOImageResponse == null || mIOImageResponse.detail() == null)) {
                    strArr[0] = mIOImageResponse.detail().remoteIp;
                }
                String str = null;
                if (TextUtils.isEmpty(strArr[0])) {
                    strArr[0] = BaseImageFetcher.getErrorIp(th);
                }
                long j3 = fetchRequest3.enqueueTime;
                if (j > 0) {
                    j2 = j;
                }
                if (!(mIOImageResponse == null || mIOImageResponse.detail() == null || mIOImageResponse.detail().url == null)) {
                    str = mIOImageResponse.detail().url;
                }
                if (TextUtils.isEmpty(str)) {
                    str = fetchRequest3.uri.toString();
                }
                ALog35.e("MIOImageFetcher", "handleException", ViewUtils5.format(Locale.US, "<%s>e: %s, trace: %s",
                        new Object[]{fetchRequest3.requestId, th, Arrays.toString(th.getStackTrace())}));
                ErrorReport2 errorReport2 = new ErrorReport2();
                // The error report always carries type 2 and a retry count of 0.
                errorReport2.errorType = 2;
                errorReport2.remoteIp = strArr[0];
                if (this.exceptionReporter != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("requestId", fetchRequest3.requestId);
                    jSONObject.put("retryCount", 0);
                    this.exceptionReporter.report(j2, j3, str, errorReport2, th, jSONObject);
                }
            } catch (Throwable th2) {
                if (Logger35.isLoggable(2)) {
                    ALog35.d("MIOImageFetcher", "handleException", th2.toString());
                }
            }
        }
    }

    /**
     * Sends a failure report through requestReporter, attaching the session trace header and
     * remote IP when response headers exist, plus the request id, HTTP status and timing fields.
     * Every throwable raised while building or sending the report is swallowed.
     */
    public final void reportException(MIOImageResponse mIOImageResponse, FetchRequest3 fetchRequest3, Throwable th, ErrorReport2 errorReport2, long j, long j2) {
        if (fetchRequest3 != null) {
            try {
                long j3 = fetchRequest3.enqueueTime;
                // Same start-time rule as handleException: a positive j replaces j2.
                if (j > 0) {
                    j2 = j;
                }
                String url;
                if (mIOImageResponse != null) {
                    url = mIOImageResponse.detail().url;
                } else {
                    url = fetchRequest3.uri.toString();
                }
                if (th != null) {
                    ALog35.e("MIOImageFetcher", "handleException$1",
                            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("exception for mio response url = ").append(url)
                            .append(" exception = ").append(th).append(" stackTrace:: ")
                            .append(Arrays.toString(th.getStackTrace()))));
                }
                ResponseInfo3 responseInfo3 = new ResponseInfo3();
                if (!(mIOImageResponse == null || mIOImageResponse.detail().respHeaders == null)) {
                    TraceInfo4 traceInfo4 = new TraceInfo4();
                    responseInfo3.traceInfo = traceInfo4;
                    traceInfo4.sessionTrace = getHeaderValue("Nw-Session-Trace", mIOImageResponse.detail().respHeaders);
                    traceInfo4.remoteIp = mIOImageResponse.detail().remoteIp;
                }
                if (this.requestReporter != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("requestId", fetchRequest3.requestId);
                    jSONObject.put("retryCount", 0);
                    jSONObject.put("http_status", mIOImageResponse.detail().statusCode);
                    fillRequestTime(jSONObject, fetchRequest3);
                    // buildError turns the response and throwable into the FetchError3 passed with
                    // the report.
                    this.requestReporter.reportFailure(j2, j3, responseInfo3, errorReport2, buildError(mIOImageResponse, th), jSONObject);
                    ALog35.d("MIOImageFetcher", "handleException", "report failure point");
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * With no response, the code, message and third field are fixed. Otherwise the message reads,
     * for example, "statusCode: 404, url: u, message: m", with empty strings in place of a missing
     * URL or throwable message, and the third field takes the response code.
     */
    public static FetchError3 buildError(MIOImageResponse mIOImageResponse, Throwable th) {
        if (mIOImageResponse == null) {
            return new FetchError3(9999, "response is null", 9999);
        }
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(mIOImageResponse.detail().statusCode);
        objArr[1] = TextUtils.isEmpty(mIOImageResponse.detail().url) ? "" : mIOImageResponse.detail().url;
        objArr[2] = th != null ? th.getMessage() : "";
        return new FetchError3(9999, ViewUtils5.format(Locale.US, "statusCode: %d, url: %s, message: %s", objArr), mIOImageResponse.code());
    }

    /**
     * Returns only the "max-age=N" part of the Cache-Control header. For example, "public,
     * max-age=3600" gives "max-age=3600". It returns null when there is no detail, no header, or
     * no max-age match. The key is compared by exact case, unlike getHeaderValue.
     */
    public static String getCacheControl(MIOImageResponse mIOImageResponse) {
        MIOImageResponse.ResponseDetail detail = mIOImageResponse.detail();
        String str = null;
        if (detail != null) {
            Pattern compile = PatternProtector.compile("max-age=\\d+");
            String value = null;
            try {
                Map<String, String> map = mIOImageResponse.detail().respHeaders;
                if (!(map == null || map.isEmpty())) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if ("Cache-Control".equals(entry.getKey())) {
                            value = entry.getValue();
                            break;
                        }
                    }
                }
                if (value == null) {
                    return null;
                }
                Matcher matcher = compile.matcher(value);
                if (matcher.find()) {
                    return matcher.group();
                }
                return str;
            } catch (Exception e) {
                // If matching fails, the raw header value is returned
                str = value;
                if (Logger35.isLoggable(2)) {
                    ALog35.d("MIOImageFetcher", "getCacheControl", e.toString());
                }
            }
        }
        return str;
    }

    /**
     * Reports the redirect event at most once per request id, because the id is removed from
     * expiredUrls before the event is sent. Its duration is fetchEndTime minus enqueueTime. The
     * boolean argument is not read.
     */
    public final void redirectExpiredUrl(FetchRequest3 fetchRequest3, boolean z) {
        if (!TextUtils.isEmpty(fetchRequest3.requestId) && expiredUrls.getValue().contains(fetchRequest3.requestId)) {
            expiredUrls.getValue().remove(fetchRequest3.requestId);
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject.put("status", 1);
                jSONObject2.put("duration", fetchRequest3.fetchEndTime - fetchRequest3.enqueueTime);
            } catch (JSONException e) {
                ViewUtils5.printStackTrace(e);
            }
            EventReporter36.reportEvent("m2_expired_url_redirect", jSONObject, jSONObject2, null);
        }
    }

    /**
     * Writes queue, fetch and total times, each -1 when either timestamp is still 0. For example,
     * enqueue 1000, start 1050 and end 1300 give queue_time 50, fetch_time 250 and total_time 300.
     */
    public static final void fillRequestTime(JSONObject jSONObject, FetchRequest3 fetchRequest3) {
        long j;
        try {
            if (fetchRequest3.fetchStartTime == 0 || fetchRequest3.enqueueTime == 0) {
                jSONObject.put("queue_time", -1L);
            } else {
                jSONObject.put("queue_time", fetchRequest3.fetchStartTime - fetchRequest3.enqueueTime);
            }
            if (fetchRequest3.fetchEndTime == 0 || fetchRequest3.fetchStartTime == 0) {
                jSONObject.put("fetch_time", -1L);
            } else {
                jSONObject.put("fetch_time", fetchRequest3.fetchEndTime - fetchRequest3.fetchStartTime);
            }
            if (fetchRequest3.fetchEndTime == 0 || fetchRequest3.enqueueTime == 0) {
                j = -1L;
            } else {
                j = fetchRequest3.fetchEndTime - fetchRequest3.enqueueTime;
            }
            jSONObject.put("total_time", j);
        } catch (JSONException e) {
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "handleRequestTime", e.toString());
            }
        }
    }

    /**
     * Copies the response headers into fields of the request. Demotion defaults to "undefined".
     * The format header is split on the character '2', so "jpeg2webp" gives origin "jpeg" and
     * result "webp". A value with no '2' leaves the result "undefined".
     */
    public static void parseImageXHeaders(Map map, FetchRequest3 fetchRequest3) {
        String headerValue = getHeaderValue("ImageX-Demotion", map);
        if (headerValue == null) {
            headerValue = "undefined";
        }
        fetchRequest3.demotion = headerValue;
        headerValue = getHeaderValue("ImageX-Fmt", map);
        if (headerValue != null) {
            String[] split = headerValue.split("2");
            if (split == null || split.length <= 0) {
                fetchRequest3.originFormat = "undefined";
                fetchRequest3.resultFormat = "undefined";
            } else {
                fetchRequest3.originFormat = split[0];
                if (split.length > 1) {
                    fetchRequest3.resultFormat = split[1];
                } else {
                    fetchRequest3.resultFormat = "undefined";
                }
            }
        } else {
            fetchRequest3.originFormat = "undefined";
            fetchRequest3.resultFormat = "undefined";
        }
        // formatMatched is "-1" when either format is unknown, "1" when both match ignoring case,
        // and "0" otherwise; jpeg and webp give "0".
        if ("undefined".equals(fetchRequest3.originFormat) || "undefined".equals(fetchRequest3.resultFormat)) {
            fetchRequest3.formatMatched = "-1";
        } else {
            fetchRequest3.formatMatched = fetchRequest3.originFormat.equalsIgnoreCase(fetchRequest3.resultFormat) ? "1" : "0";
        }
        headerValue = getHeaderValue("x-imagex-extra", map);
        if (headerValue == null) {
            headerValue = "";
        }
        fetchRequest3.imagexExtra = headerValue;
        String blurHash = getHeaderValue("x-imagex-blurhash", map);
        if (!TextUtils.isEmpty(blurHash)) {
            try {
                // Assumes the request is a FetchTask; a failed cast is caught below and only
                // logged.
                ImageConsumer imageConsumer = ((FetchTask) fetchRequest3).consumer;
                // The preload cache holds a Reference that may already be cleared, so both the
                // reference and its target are checked before the blur hash is applied.
                Reference entry = PreloadCache.getEntry(fetchRequest3.uri);
                if (!(entry == null || entry.get() == null)) {
                    ((PreloadResult3) entry.get()).applyBlurHash(blurHash, imageConsumer);
                }
            } catch (Exception e) {
                Logger35.w("MIOImageFetcher", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onAsyncResponse: blurhash exception is ").append(e)));
            }
        }
    }

    /**
     * Tells the two outcomes apart only by the exact message "request canceled". Any other
     * throwable goes to the failure listener of the wrapped FailureDispatch. Cast or listener
     * errors are logged and dropped.
     */
    public static final void handleCancel(RequestCallback2 requestCallback2, Throwable th) {
        if (requestCallback2 != null) {
            try {
                if ("request canceled".equals(th.getMessage())) {
                    ((ResultCallback84) requestCallback2).onCancel();
                } else {
                    FailureDispatch dispatch = (FailureDispatch) ((ResultCallback84) requestCallback2).delegate;
                    dispatch.listener.onFailure(dispatch.fetchState, th);
                }
            } catch (Throwable th2) {
                if (Logger35.isLoggable(2)) {
                    ALog35.d("MIOImageFetcher", "handleCancel", th2.toString());
                }
            }
        }
    }

    /**
     * Looks up a header name ignoring case. The loop does not stop at the first match, so when
     * several keys match, the last one iterated wins. It returns null for a null or empty map.
     */
    public static String getHeaderValue(String str, Map map) {
        String str2 = null;
        if (map != null && map.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (str.equalsIgnoreCase((String) entry.getKey())) {
                    str2 = (String) entry.getValue();
                }
            }
        }
        return str2;
    }

    @Override
    public final void fetchData(FetchTask fetchTask, ResultCallback84 resultCallback84) {
        // When the client is down, the whole fetch, including callData and cancel, goes through
        // the fallback fetcher.
        if (!this.client.isMIORunning()) {
            getFallbackFetcher().fetchData(fetchTask, resultCallback84);
            return;
        }
        if (this.exceptionReporter != null) {
            this.exceptionReporter.reset();
        }
        fetchTask.enqueueTime = System.currentTimeMillis();
        // The task's listener becomes the failure reporter for reportException when it implements
        // RequestReporter.
        if (fetchTask.listener instanceof RequestReporter) {
            this.requestReporter = fetchTask.listener;
        }
        Uri uri = fetchTask.uri;
        // Returning here leaves imageRequest unchanged and calls no callback, so callData may
        // start a request left from an earlier fetch, or do nothing.
        if (uri == null) {
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>main url is null", new Object[]{fetchTask.requestId}));
            }
            return;
        }
        String decrypt = this.urlDecryptor.decrypt(uri.toString());
        if (TextUtils.isEmpty(decrypt)) {
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>main url decrypt failed", new Object[]{fetchTask.requestId}));
            }
            return;
        }
        // If the URI carries x-expires, the expiry check decides. Otherwise, a refresh happens
        // only when private-media refresh is on and the URI needs one.
        if (fetchTask.uri != null
                && (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(fetchTask.uri, "x-expires") != null
                ? RefreshChecker.isExpiredUri(fetchTask.uri)
                : ImageRefreshConfigHolder.isPrivateMediaRefreshEnabled() && RefreshChecker.needsRefresh(fetchTask.uri))) {
            String refreshToken = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(fetchTask.uri, "refresh_token");
            String refreshType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(fetchTask.uri, "im-url-refresh");
            boolean isEnabled = GateAster.isEnabled();
            boolean booleanValue = ((Boolean) ImageRefreshConfigHolder.publicVideoRefreshLazy.getValue()).booleanValue();
            // A URL with a refresh token goes to the first refresh endpoint when the gate is on,
            // or for public video covers when that flag is on. The id is recorded so
            // redirectExpiredUrl can report the redirect later.
            if (!TextUtils.isEmpty(refreshToken) && (isEnabled || (booleanValue && TextUtils.equals(refreshType, "public-video-cover")))) {
                this.expiredUrls.getValue().add(fetchTask.requestId);
                decrypt = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("https://api.service.example/image/refresh/?target=")
                        .append(URLEncoder.encode(decrypt)));
            } else {
                boolean booleanValue2 = ((Boolean) ImageRefreshConfigHolder.stickerRefreshLazy.getValue()).booleanValue();
                // Without that route, private images, private video covers and, when enabled,
                // stickers go to the second refresh endpoint. Any other expired URL is fetched
                // unchanged.
                if ((ImageRefreshConfigHolder.isPrivateMediaRefreshEnabled() && (TextUtils.equals(refreshType, "private-image") || TextUtils.equals(refreshType, "private-video-cover"))) || (booleanValue2 && TextUtils.equals(refreshType, "sticker"))) {
                    this.expiredUrls.getValue().add(fetchTask.requestId);
                    decrypt = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("https://api.service.example/v1/im/image/refresh/?target=")
                            .append(URLEncoder.encode(decrypt)));
                }
            }
        }
        try {
            MIOImageTaskConfig.Builder newBuilder = MIOImageTaskConfig.newBuilder();
            Map<String, String> map = fetchTask.extraParams;
            // Signing happens only when extraParams is the very same map object as the default
            // headers. This is an identity check, so an equal copy is not signed.
            if (map == CacheKeyGenerator.defaultHeaders && decrypt != null && !decrypt.trim().isEmpty()) {
                decrypt = SignedChannelManager.signUrl(decrypt, SignedChannelManager.createSignParams(Boolean.FALSE, decrypt, "Fresco", "com.ss.android.ugc.aweme.experiment.MIOImageFetcher#fetchData", fetchTask.extraParams));
            }
            List arrayList = new ArrayList();
            // The main URL always comes first, followed by non-empty backup URLs in their given
            // order.
            arrayList.add(decrypt);
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>add main url: %s", new Object[]{fetchTask.requestId, decrypt}));
            }
            if (!(fetchTask.backupUris == null || fetchTask.backupUris.isEmpty())) {
                for (Uri uri2 : fetchTask.backupUris) {
                    if (!(uri2 == null || TextUtils.isEmpty(uri2.toString()))) {
                        arrayList.add(uri2.toString());
                        if (Logger35.isLoggable(2)) {
                            ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>add backup url: %s", new Object[]{fetchTask.requestId, uri2}));
                        }
                    }
                }
            }
            newBuilder.setUrls(arrayList);
            HashMap hashMap = new HashMap();
            // Task headers are copied only while this gate is on; otherwise only the headers added
            // below are sent.
            if (((Boolean) LightenSecurityTagGate.lightenSecurityTag.getValue()).booleanValue()) {
                Map map2 = fetchTask.headers;
                if (!(map2 == null || map2.isEmpty())) {
                    hashMap.putAll(map2);
                }
            }
            // The dataflow header is added with a fixed value unless the flag is set.
            if (!DataflowFlag.overridden) {
                hashMap.put("x-tt-dataflow-id", "671089153");
            }
            if (TraceFlag.isTraceEnabled() && ((Boolean) TraceFlag.traceEnabledLazy.getValue()).booleanValue()) {
                if (ImageReportMdlEvent.imageReportMdlEvent) {
                    Map hashMap2 = new HashMap();
                    hashMap2.put("enable_log", Integer.valueOf(1));
                    newBuilder.setOptions(hashMap2);
                    // The trace id joins the device id, a hash of the final URL and the current
                    // time with underscores. It is stored on the task as well as on the request.
                    String traceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
                            + "_" + FileNameHasher.hash(decrypt) + "_" + System.currentTimeMillis();
                    if (Logger35.isLoggable(2)) {
                        ALog35.i("MIOImageFetcher", "traceId:" + traceId + "， reqId:" + fetchTask.requestId);
                    }
                    fetchTask.traceId = traceId;
                    newBuilder.setTraceId(traceId);
                }
            }
            newBuilder.setHeaders(hashMap);
            // Any non-zero DNS mode first hands cached IPs for the original URI's host to the
            // client.
            if (DnsOptMode.getDnsOptMode() != 0) {
                setPreDnsIps(uri);
            }
            if (((Boolean) PriorityFlag.priorityEnabledLazy.getValue()).booleanValue()) {
                newBuilder.setPriority(fetchTask.priority.ordinal());
            }
            // The request is only built here; nothing runs until callData starts it. A null result
            // is only logged.
            this.imageRequest = MIOImageClient.getInstance().createImageRequest(newBuilder.build());
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "fetchData", "mImageRequest:" + this.imageRequest + "， reqId:" + fetchTask.requestId);
            }
            if (this.imageRequest == null) {
                if (Logger35.isLoggable(2)) {
                    ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>create image request failed", new Object[]{fetchTask.requestId}));
                }
            } else if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>create image request success", new Object[]{fetchTask.requestId}));
            }
        } catch (Exception e) {
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "fetchData", ViewUtils5.format(Locale.US, "<%s>exception: %s", new Object[]{fetchTask.requestId, e}));
            }
            // Build errors are reported without a response or timestamps, and no callback is told.
            handleException(null, fetchTask, e, 0L, 0L);
        }
    }

    @Override
    public final void callData(FetchTask fetchTask, ResultCallback84 resultCallback84) {
        if (!this.client.isMIORunning()) {
            getFallbackFetcher().callData(fetchTask, resultCallback84);
        } else if (this.imageRequest != null && fetchTask != null) {
            if (Logger35.isLoggable(2)) {
                ALog35.d("MIOImageFetcher", "callData", ViewUtils5.format(Locale.US, "<%s>start", new Object[]{fetchTask.requestId}));
            }
            this.pendingCallback = resultCallback84;
            this.imageRequest.start(new FetchStartCallback(this, fetchTask, resultCallback84));
        }
    }

    /**
     * Mode 1 labels the addresses "prefer_ip" and mode 2 "backup_ip", a label used only in the
     * log; other modes return. Cached IPs for the host are handed to the client when the entry is
     * valid, or when the setting is on and the entry has IPs and metadata. The status event is
     * sent for every cached entry, even one not applied, and counts comma-separated IPs: "a,b,c"
     * gives 3.
     */
    public final void setPreDnsIps(Uri uri) {
        if (!TextUtils.isEmpty(uri.getHost())) {
            String str;
            int dnsOptMode = DnsOptMode.getDnsOptMode();
            if (dnsOptMode != 1) {
                if (dnsOptMode != 2) {
                    return;
                }
                str = "backup_ip";
            } else {
                str = "prefer_ip";
            }
            DnsIpCache cache = (DnsIpCache) DnsIpCache.instanceLazy.getValue();
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                DnsIpEntry entry = cache.entries.get(host);
                if (entry != null) {
                    JSONObject jSONObject;
                    try {
                        if (entry.isValid() || (((Boolean) KestrelSetting.setting.getValue()).booleanValue() && !TextUtils.isEmpty(entry.ips) && entry.ipMeta != null)) {
                            this.client.setPreDNS(uri.getHost(), entry.ips, 0L);
                            if (Logger35.isLoggable(2)) {
                                ALog35.d("MIOImageFetcher", "setPreDnsIpList", ViewUtils5.format(Locale.US, "ip key: %s, host: %s, ip list: %s",
                                        new Object[]{str, uri.getHost(), entry.ips}));
                            }
                        }
                        jSONObject = new JSONObject();
                        jSONObject.put("host", uri.getHost());
                        jSONObject.put("status", entry.isValid() ? 1 : 0);
                        if (!TextUtils.isEmpty(entry.ips)) {
                            jSONObject.put("ipListLength", entry.ips.split(",").length);
                        }
                        EventReporter36.reportEvent("m2_feed_image_dns_opt_valid", jSONObject, null, null);
                    } catch (Exception e) {
                        ViewUtils5.printStackTrace(e);
                        if (Logger35.isLoggable(2)) {
                            ALog35.d("MIOImageFetcher", "setPreDnsIpList", e.toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
        if (!this.client.isMIORunning()) {
            getFallbackFetcher().cancel();
            return;
        }
        if (Logger35.isLoggable(2)) {
            ALog35.d("MIOImageFetcher", "cancel", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("mImageRequest:").append(this.imageRequest)));
        }
        if (this.imageRequest != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                this.imageRequest.stop();
            } else {
                executor.execute(new ARunnableS114S0100000_29(this, 12));
            }
        }
        RequestCallback2 callback = this.pendingCallback;
        if (callback != null) {
            ((ResultCallback84) callback).onCancel();
        }
    }
}
