/*
 * Records the music feature's network activity. Success and failure lines go to Logger3 under the
 * music_biz_network tag and are also appended to one shared synchronized buffer. On a failure
 * report, the buffer, including the new failure line, is joined into an error_log parameter,
 * cleared, and sent with a monitor event along with category, metric and extra data. extractLogId
 * and mapErrorToCode turn a Throwable into the log id and the (code, message) pair that a caller
 * can pass to logRequestFailure.
 */
package app.ui;

import com.google.gson.o;
import com.google.gson.s;
import com.ss.android.ugc.aweme.music.ab.MusicNetworkMonitorConfig;
import com.ss.android.ugc.aweme.music.model.MusicBaseResponse;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class MusicNetworkLogger {
    /**
     * Within this class only logRequestFailure clears it, so lines pile up from one failure report
     * until the next.
     */
    public static final List<String> logs;
    public static final MusicNetworkLogger INSTANCE = new MusicNetworkLogger();

    static {
        List<String> synchronizedList;
        synchronizedList = Collections.synchronizedList(new ArrayList<String>());
        logs = synchronizedList;
    }

    public static void logNetworkMessage(String str) {
        // When the monitor config turns network logging off, the message is neither logged nor
        // buffered.
        if (!((MusicNetworkMonitorConfig) MusicNetworkConfigHolder.monitorConfig.getValue()).getNetworkLogEnable()) {
            return;
        }
        int logLevel = LogConfig.level;
        Logger3.info("music_biz_network", str);
        logs.add(str);
    }

    public static void logRequestFailure(String urlPath, int statusCode, long totalDuration, int errorCode, String errorMsg, String logId, Map map) {
        EventBuilder metricBuilder = new EventBuilder();
        metricBuilder.params.put("total_duration", totalDuration);
        JSONObject metric = metricBuilder.build();
        EventBuilder categoryBuilder = new EventBuilder();
        categoryBuilder.params.put("url_path", urlPath);
        categoryBuilder.params.put("status_code", statusCode);
        categoryBuilder.params.put("error_code", errorCode);
        categoryBuilder.params.put("error_msg", errorMsg);
        // logId must not be null, because length() is called on it; an empty id leaves log_id out
        // of the category.
        if (logId.length() > 0) {
            categoryBuilder.appendParam("log_id", logId);
        }
        EventBuilder extraBuilder = new EventBuilder();
        // Each value is cast to String, so the map must hold only String or null values; any other
        // type makes the cast throw.
        if (map != null) {
            for (String str : (Set<String>) map.keySet()) {
                extraBuilder.appendParam(str, (String) map.get(str));
            }
        }
        int logLevel = LogConfig.level;
        Logger3.info("music_biz_network", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("request fail, category = ").append(categoryBuilder.build()).append(", metric = ").append(metric).append(", extra = ").append(extraBuilder.build())));
        List<String> list = logs;
        // Holding the list's lock across add, join and clear stops a line from another thread from
        // landing between the join and the clear and being dropped unreported.
        synchronized (list) {
            list.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("request fail, category = ").append(categoryBuilder.build()).append(", metric = ").append(metric).append(", extra = ").append(extraBuilder.build())));
            // Attach all buffered log lines to the failure event, then reset the buffer
            categoryBuilder.appendParam("error_log", ListUtils17.joinToString(list, "\n", null, null, null, 62));
            list.clear();
        }
        // The event's category carries error_log, but the line logged above was built before that
        // parameter was added.
        EventReporter36.monitorEvent("music_biz_network", categoryBuilder.build(), metric, extraBuilder.build());
    }

    public static void logRequestSuccess(String str, MusicBaseResponse musicBaseResponse) {
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("request success, path: ").append(str).append(", response: ").append(musicBaseResponse));
        int logLevel = LogConfig.level;
        Logger3.info("music_biz_network", message);
        // Unlike logNetworkMessage, this logs and buffers whatever the network log config says.
        logs.add(message);
    }

    /**
     * Looks first for the logid in the extra of a MusicBaseResponse raw response, then for
     * log_pb.impr_id in the response text. Any other throwable, an empty response or malformed
     * JSON gives "unknown".
     */
    public static String extractLogId(Throwable th) {
        if (th instanceof ApiServerException2) {
            ApiServerException2 apiServerException2 = (ApiServerException2) th;
            Object rawResponse = apiServerException2.getRawResponse();
            String str2 = null;
            MusicBaseResponse response;
            if (rawResponse instanceof MusicBaseResponse) {
                response = (MusicBaseResponse) rawResponse;
            } else {
                response = null;
            }
            if (response != null) {
                MusicBaseResponse.ServerTimeExtra serverTimeExtra = response.extra;
                if (serverTimeExtra != null) {
                    str2 = serverTimeExtra.logid;
                }
            }
            if (StringParser.isNotEmpty(str2)) {
                return str2;
            }
            // getResponse replaces a non-string raw response with its JSON, so this call must come
            // after the MusicBaseResponse check above; otherwise that check would see a String.
            String responseText = apiServerException2.getResponse();
            if (responseText == null || responseText.length() == 0) {
                return "unknown";
            }
            try {
                JSONObject logPb = new JSONObject(responseText).optJSONObject("log_pb");
                if (logPb != null) {
                    // org.json's optString returns "" for a missing key rather than null, so a
                    // log_pb without impr_id yields an empty id, not "unknown".
                    String optString = logPb.optString("impr_id");
                    if (optString != null) {
                        return optString;
                    }
                }
            } catch (Throwable unused) {
            }
        }
        return "unknown";
    }

    /**
     * Branches are tried in order, and the first match wins. For example, EOFException is an
     * IOException but gets -10010, not the -10014 of the later IOException branch;
     * SSLHandshakeException and ConnectException are likewise caught before it.
     */
    public static Pair mapErrorToCode(Throwable th) {
        Pair<Integer, String> pair;
        String message = th.getMessage();
        if (message == null) {
            // Only the branches that use this variable see the empty string; the last branch reads
            // getMessage again, so a null there shows up as "UnknownError(null)".
            message = "";
        }
        if (th instanceof RegionHttpException) {
            pair = new Pair<>(Integer.valueOf(((RegionHttpException) th).code()), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HttpException(").append(((RegionHttpException) th).message()).append(')')));
        } else if (th instanceof EOFException) {
            pair = new Pair<>(-10010, message);
        } else if (th instanceof IllegalArgumentException) {
            pair = new Pair<>(-10011, message);
        } else if (th instanceof JsonParseException) {
            pair = new Pair<>(-10012, message);
        } else if (th instanceof s) {
            pair = new Pair<>(-10013, message);
        } else if (th instanceof o) {
            pair = new Pair<>(-10015, message);
        } else if (th instanceof JSONException) {
            pair = new Pair<>(-10016, message);
        } else if (th instanceof SSLHandshakeException) {
            pair = new Pair<>(-10017, message);
        } else if (th instanceof ConnectException) {
            pair = new Pair<>(-10018, message);
        } else if (th instanceof ErrorCodeProvider) {
            if (th instanceof ApiServerException2) {
                // With errorMsg "busy", the message becomes "ApiServerException(busy)"; any other
                // ErrorCodeProvider gets plain "ApiException".
                message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ApiServerException(").append(((ApiServerException2) th).getErrorMsg()).append(')'));
            } else {
                message = "ApiException";
            }
            pair = new Pair<>(Integer.valueOf(((ErrorCodeProvider) th).getErrorCode()), message);
        } else if (th instanceof CronetException) {
            CronetException cronetException = (CronetException) th;
            // A positive status code wins. Status 0 with internal code -300 gives -300.
            pair = new Pair<>(Integer.valueOf(cronetException.getStatusCode() > 0 ? cronetException.getStatusCode() : cronetException.getCronetInternalErrorCode()), "CronetIOException");
        } else if (th instanceof IOException) {
            pair = new Pair<>(-10014, message);
        } else {
            pair = new Pair<>(-1, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("UnknownError(").append(th.getMessage()).append(')')));
        }
        return pair;
    }
}
