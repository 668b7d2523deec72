/*
 * Reports a photo load failure from a JSON payload to two sinks: a multi-line text entry sent
 * through ErrorReporter5, and a JSON business log handed to the app config service together with
 * aid. run dispatches on kind to one of two static loggers that perform identical steps. Each
 * reads eighteen fields from the payload, builds and sends the text, then copies fifteen of them
 * into a fresh JSONObject and sends that. A null payload yields null for every field rather than
 * failing. Any throwable inside a logger, including checked JSON errors, is rethrown unchanged
 * through sneakyThrow, so run needs no throws clause.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import org.json.JSONObject;

public class PhotoLoadFailTask2 implements Task5 {
    /**
     * Chooses the logger in run: 0 selects logLoadFailure and 1 selects logLoadFailureCopy; any
     * other value makes run do nothing.
     */
    public final int kind;
    /**
     * Typed Object but cast to JSONObject on every read, so assigning any other non-null type
     * makes the logger throw ClassCastException. Null is allowed and gives null fields.
     */
    public Object payload;
    /**
     * Item id written as the aid line of the text log and passed as the second argument of
     * setExtraBusinessLog.
     */
    public String aid;

    /**
     * The JSONObject reference is stored as is, so changes the caller makes to it before run
     * executes show up in the logged values.
     */
    public PhotoLoadFailTask2(String aid, JSONObject payload, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.aid = aid;
    }

    /**
     * Order is fixed: read all fields, emit the text log, then build and send the business log. If
     * ErrorReporter5.log, getAppConfig or a put throws, the later steps are skipped and the error
     * leaves run.
     */
    public static final void logLoadFailure(PhotoLoadFailTask2 task) {
        try {
            Integer httpStatus;
            String errCode;
            Integer networkQuality;
            String failPhase;
            String sceneTag;
            String duration;
            String logType;
            String errDesc;
            String uri;
            String netTimingDetail;
            String downloadDuration;
            String decodeDuration;
            String imageSdkVersion;
            String headers;
            String isPrefetchImage;
            String srType;
            String srStatus;
            String srErr;
            // Each field re-reads and re-casts task.payload. With a null payload every local below
            // ends up null.
            JSONObject httpStatusJson = (JSONObject) task.payload;
            if (httpStatusJson != null) {
                // optInt gives 0 when the key is absent or not numeric, so a payload lacking
                // http_status logs 0, not null. The boxed Integer keeps null possible only for the
                // no-payload case.
                httpStatus = Integer.valueOf(httpStatusJson.optInt("http_status"));
            } else {
                httpStatus = null;
            }
            JSONObject errCodeJson = (JSONObject) task.payload;
            if (errCodeJson != null) {
                // optString returns an empty string for a missing key. For example, {"uri":"u"}
                // yields errCode equal to "" rather than null.
                errCode = errCodeJson.optString("err_code");
            } else {
                errCode = null;
            }
            JSONObject networkQualityJson = (JSONObject) task.payload;
            if (networkQualityJson != null) {
                // network_quality is read here but only reaches the text log; the business log
                // below has no entry for it.
                networkQuality = Integer.valueOf(networkQualityJson.optInt("network_quality"));
            } else {
                networkQuality = null;
            }
            JSONObject failPhaseJson = (JSONObject) task.payload;
            if (failPhaseJson != null) {
                failPhase = failPhaseJson.optString("fail_phase");
            } else {
                failPhase = null;
            }
            JSONObject sceneTagJson = (JSONObject) task.payload;
            if (sceneTagJson != null) {
                // Like network_quality, scene_tag and the log_type read next appear only in the
                // text log.
                sceneTag = sceneTagJson.optString("scene_tag");
            } else {
                sceneTag = null;
            }
            JSONObject durationJson = (JSONObject) task.payload;
            if (durationJson != null) {
                duration = durationJson.optString("duration");
            } else {
                duration = null;
            }
            JSONObject logTypeJson = (JSONObject) task.payload;
            if (logTypeJson != null) {
                logType = logTypeJson.optString("log_type");
            } else {
                logType = null;
            }
            JSONObject errDescJson = (JSONObject) task.payload;
            if (errDescJson != null) {
                errDesc = errDescJson.optString("err_desc");
            } else {
                errDesc = null;
            }
            JSONObject uriJson = (JSONObject) task.payload;
            if (uriJson != null) {
                uri = uriJson.optString("uri");
            } else {
                uri = null;
            }
            JSONObject netTimingDetailJson = (JSONObject) task.payload;
            if (netTimingDetailJson != null) {
                netTimingDetail = netTimingDetailJson.optString("net_timing_detail");
            } else {
                netTimingDetail = null;
            }
            JSONObject downloadDurationJson = (JSONObject) task.payload;
            if (downloadDurationJson != null) {
                // The durations are read as strings even if stored as JSON numbers, so 120 becomes
                // "120" in both sinks.
                downloadDuration = downloadDurationJson.optString("download_duration");
            } else {
                downloadDuration = null;
            }
            JSONObject decodeDurationJson = (JSONObject) task.payload;
            if (decodeDurationJson != null) {
                decodeDuration = decodeDurationJson.optString("decode_duration");
            } else {
                decodeDuration = null;
            }
            JSONObject imageSdkVersionJson = (JSONObject) task.payload;
            if (imageSdkVersionJson != null) {
                imageSdkVersion = imageSdkVersionJson.optString("image_sdk_version");
            } else {
                imageSdkVersion = null;
            }
            JSONObject headersJson = (JSONObject) task.payload;
            if (headersJson != null) {
                headers = headersJson.optString("headers");
            } else {
                headers = null;
            }
            JSONObject isPrefetchImageJson = (JSONObject) task.payload;
            if (isPrefetchImageJson != null) {
                // A JSON boolean here comes back from optString as the text "true" or "false".
                isPrefetchImage = isPrefetchImageJson.optString("is_prefetch_image");
            } else {
                isPrefetchImage = null;
            }
            JSONObject srTypeJson = (JSONObject) task.payload;
            if (srTypeJson != null) {
                srType = srTypeJson.optString("sr_type");
            } else {
                srType = null;
            }
            JSONObject srStatusJson = (JSONObject) task.payload;
            if (srStatusJson != null) {
                srStatus = srStatusJson.optString("sr_status");
            } else {
                srStatus = null;
            }
            JSONObject srErrJson = (JSONObject) task.payload;
            if (srErrJson != null) {
                srErr = srErrJson.optString("sr_err");
            } else {
                srErr = null;
            }
            // Builds one line per field, each a label plus its value and each ending in a newline,
            // and sends it with 6 and the tag PhotoModeLoadFail. For the payload
            // {"uri":"u","http_status":404} and aid A, the text begins "PhotoLoaded error url:
            // u\naid: A\nerrCode: \nhttpStatus: 404\n".
            ErrorReporter5.log(6, "PhotoModeLoadFail", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("PhotoLoaded error url: ").append(uri)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("aid: ").append(task.aid)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("errCode: ").append(errCode)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("httpStatus: ").append(httpStatus)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("failPhase: ").append(failPhase)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("networkQuality: ").append(networkQuality)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("duration: ").append(duration)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sceneTag: ").append(sceneTag)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("logType: ").append(logType)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("errDesc: ").append(errDesc)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("net_timing_detail: ").append(netTimingDetail)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("download_duration: ").append(downloadDuration)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("decode_duration: ").append(decodeDuration)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("image_sdk_version: ").append(imageSdkVersion)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("headers: ").append(headers)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("is_prefetch_image: ").append(isPrefetchImage)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sr_type: ").append(srType)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sr_status: ").append(srStatus)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sr_err: ").append(srErr)) + "\n");
            // Fetched only after the text log, so that entry is already written even if this
            // lookup or a later put fails.
            IAppConfig externalService = AppResources.getAppConfig();
            // A fresh object per call whose keys match the payload keys. It holds the payload
            // limited to fifteen keys, with every value a string except http_status.
            JSONObject businessLog = new JSONObject();
            // JSONObject.put with a null value removes the key instead of storing null. A null
            // payload therefore produces an object with no keys.
            businessLog.put("uri", uri);
            businessLog.put("err_code", errCode);
            businessLog.put("err_desc", errDesc);
            // httpStatus is a boxed Integer, so the Object overload of put is used and a null
            // removes the entry. put declares the checked JSONException, which is why the whole
            // body sits inside the try.
            businessLog.put("http_status", httpStatus);
            businessLog.put("net_timing_detail", netTimingDetail);
            businessLog.put("download_duration", downloadDuration);
            businessLog.put("decode_duration", decodeDuration);
            businessLog.put("duration", duration);
            businessLog.put("fail_phase", failPhase);
            businessLog.put("image_sdk_version", imageSdkVersion);
            businessLog.put("headers", headers);
            businessLog.put("is_prefetch_image", isPrefetchImage);
            businessLog.put("sr_type", srType);
            businessLog.put("sr_status", srStatus);
            businessLog.put("sr_err", srErr);
            // For {"uri":"u","http_status":404}, all fifteen keys are present: uri is u,
            // http_status is 404, and the rest are empty strings, since put drops only null
            // values.
            externalService.setExtraBusinessLog(ViewUtils5.stringify(businessLog), task.aid, 0);
        } catch (Throwable thrown) {
            // Catches everything, including the checked JSONException from put, and rethrows the
            // same object, so callers see the original type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the same steps as logLoadFailure line for line. run calls it for kind 1, so a
     * change meant for both kinds must be made in both methods.
     */
    public static final void logLoadFailureCopy(PhotoLoadFailTask2 task) {
        try {
            Integer httpStatus;
            String errCode;
            Integer networkQuality;
            String failPhase;
            String sceneTag;
            String duration;
            String logType;
            String errDesc;
            String uri;
            String netTimingDetail;
            String downloadDuration;
            String decodeDuration;
            String imageSdkVersion;
            String headers;
            String isPrefetchImage;
            String srType;
            String srStatus;
            String srErr;
            // With a null payload, this method also sets every local to null and sends an empty
            // business log.
            JSONObject httpStatusJson = (JSONObject) task.payload;
            if (httpStatusJson != null) {
                httpStatus = Integer.valueOf(httpStatusJson.optInt("http_status"));
            } else {
                httpStatus = null;
            }
            JSONObject errCodeJson = (JSONObject) task.payload;
            if (errCodeJson != null) {
                errCode = errCodeJson.optString("err_code");
            } else {
                errCode = null;
            }
            JSONObject networkQualityJson = (JSONObject) task.payload;
            if (networkQualityJson != null) {
                networkQuality = Integer.valueOf(networkQualityJson.optInt("network_quality"));
            } else {
                networkQuality = null;
            }
            JSONObject failPhaseJson = (JSONObject) task.payload;
            if (failPhaseJson != null) {
                failPhase = failPhaseJson.optString("fail_phase");
            } else {
                failPhase = null;
            }
            JSONObject sceneTagJson = (JSONObject) task.payload;
            if (sceneTagJson != null) {
                sceneTag = sceneTagJson.optString("scene_tag");
            } else {
                sceneTag = null;
            }
            JSONObject durationJson = (JSONObject) task.payload;
            if (durationJson != null) {
                duration = durationJson.optString("duration");
            } else {
                duration = null;
            }
            JSONObject logTypeJson = (JSONObject) task.payload;
            if (logTypeJson != null) {
                logType = logTypeJson.optString("log_type");
            } else {
                logType = null;
            }
            JSONObject errDescJson = (JSONObject) task.payload;
            if (errDescJson != null) {
                errDesc = errDescJson.optString("err_desc");
            } else {
                errDesc = null;
            }
            JSONObject uriJson = (JSONObject) task.payload;
            if (uriJson != null) {
                uri = uriJson.optString("uri");
            } else {
                uri = null;
            }
            JSONObject netTimingDetailJson = (JSONObject) task.payload;
            if (netTimingDetailJson != null) {
                netTimingDetail = netTimingDetailJson.optString("net_timing_detail");
            } else {
                netTimingDetail = null;
            }
            JSONObject downloadDurationJson = (JSONObject) task.payload;
            if (downloadDurationJson != null) {
                downloadDuration = downloadDurationJson.optString("download_duration");
            } else {
                downloadDuration = null;
            }
            JSONObject decodeDurationJson = (JSONObject) task.payload;
            if (decodeDurationJson != null) {
                decodeDuration = decodeDurationJson.optString("decode_duration");
            } else {
                decodeDuration = null;
            }
            JSONObject imageSdkVersionJson = (JSONObject) task.payload;
            if (imageSdkVersionJson != null) {
                imageSdkVersion = imageSdkVersionJson.optString("image_sdk_version");
            } else {
                imageSdkVersion = null;
            }
            JSONObject headersJson = (JSONObject) task.payload;
            if (headersJson != null) {
                headers = headersJson.optString("headers");
            } else {
                headers = null;
            }
            JSONObject isPrefetchImageJson = (JSONObject) task.payload;
            if (isPrefetchImageJson != null) {
                isPrefetchImage = isPrefetchImageJson.optString("is_prefetch_image");
            } else {
                isPrefetchImage = null;
            }
            JSONObject srTypeJson = (JSONObject) task.payload;
            if (srTypeJson != null) {
                srType = srTypeJson.optString("sr_type");
            } else {
                srType = null;
            }
            JSONObject srStatusJson = (JSONObject) task.payload;
            if (srStatusJson != null) {
                srStatus = srStatusJson.optString("sr_status");
            } else {
                srStatus = null;
            }
            JSONObject srErrJson = (JSONObject) task.payload;
            if (srErrJson != null) {
                srErr = srErrJson.optString("sr_err");
            } else {
                srErr = null;
            }
            // Same text as logLoadFailure: the aid line always comes second, right after the url
            // line.
            ErrorReporter5.log(6, "PhotoModeLoadFail", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("PhotoLoaded error url: ").append(uri)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("aid: ").append(task.aid)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("errCode: ").append(errCode)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("httpStatus: ").append(httpStatus)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("failPhase: ").append(failPhase)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("networkQuality: ").append(networkQuality)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("duration: ").append(duration)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sceneTag: ").append(sceneTag)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("logType: ").append(logType)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("errDesc: ").append(errDesc)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("net_timing_detail: ").append(netTimingDetail)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("download_duration: ").append(downloadDuration)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("decode_duration: ").append(decodeDuration)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("image_sdk_version: ").append(imageSdkVersion)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("headers: ").append(headers)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("is_prefetch_image: ").append(isPrefetchImage)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sr_type: ").append(srType)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sr_status: ").append(srStatus)) + "\n" + StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sr_err: ").append(srErr)) + "\n");
            IAppConfig externalService = AppResources.getAppConfig();
            JSONObject businessLog = new JSONObject();
            businessLog.put("uri", uri);
            businessLog.put("err_code", errCode);
            businessLog.put("err_desc", errDesc);
            businessLog.put("http_status", httpStatus);
            businessLog.put("net_timing_detail", netTimingDetail);
            businessLog.put("download_duration", downloadDuration);
            businessLog.put("decode_duration", decodeDuration);
            businessLog.put("duration", duration);
            businessLog.put("fail_phase", failPhase);
            businessLog.put("image_sdk_version", imageSdkVersion);
            businessLog.put("headers", headers);
            businessLog.put("is_prefetch_image", isPrefetchImage);
            businessLog.put("sr_type", srType);
            businessLog.put("sr_status", srStatus);
            businessLog.put("sr_err", srErr);
            // Shares the aid-keyed call with logLoadFailure, so both kinds feed the same business
            // log sink.
            externalService.setExtraBusinessLog(ViewUtils5.stringify(businessLog), task.aid, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        // Runs the chosen logger synchronously on the calling thread; kinds other than 0 and 1
        // return without reading the payload.
        switch (this.kind) {
            case 0:
                logLoadFailure(this);
                return;
            case 1:
                logLoadFailureCopy(this);
                return;
            default:
                return;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw; nothing is ever returned.
        throw (T) thrown;
    }
}
