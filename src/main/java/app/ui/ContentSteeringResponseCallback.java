/*
 * Handles one finished content steering HTTP call as a Runnable. run wraps handleResponse in a
 * trace section; handleResponse parses a 200 body, copies the session id and TTL into manager.y5
 * and passes the play URL list to manager.U0. Other outcomes are logged, or only flushed when
 * manager.I() is true.
 */
package app.ui;

import static app.ui.LiveLog.flush;
import static app.ui.LiveLog.flushError;
import static app.ui.LogBuilder.buildAndLog;
import static app.ui.LogBuilder.newBuilder;

import android.text.TextUtils;

import com.ss.videoarch.liveplayer.VideoLiveManager;

import org.json.JSONObject;

import java.net.HttpURLConnection;

// 内容引导（CDN Content Steering）请求回调
public final class ContentSteeringResponseCallback implements Runnable {
    public final ContentSteeringCallbackRequest request;
    public final VideoLiveManager manager;
    public final int statusCode;
    public final String responseBody;
    /**
     * Holds the cost passed to the constructor; it is forwarded to U0 alongside the request's own
     * start time.
     */
    public final long requestTimeMs;

    public ContentSteeringResponseCallback(ContentSteeringCallbackRequest request,
                                           VideoLiveManager manager,
                                           int statusCode,
                                           String responseBody,
                                           long cost) {
        this.request = request;
        this.manager = manager;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.requestTimeMs = cost;
    }

    public void handleResponse() {
        try {
            // When manager.I() returns true, the reply is dropped and only flush() runs.
            if (!manager.I()) {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    ContentSteeringResponse response = ContentSteeringResponse.parse(new JSONObject(responseBody));
                    if (response.isValid()) {
                        // An empty session id leaves manager.y5.LIZ unchanged, so a reply without
                        // one never clears the stored value.
                        if (!TextUtils.isEmpty(response.sessionId)) {
                            manager.y5.LIZ = response.sessionId;
                        }
                        if (response.ttl > 0) {
                            manager.y5.LIZIZ = response.ttl;
                        }
                        manager.U0(request.requestType, request.startTimeMs, requestTimeMs,
                                response.playUrlList, request.appId);
                    } else {
                        buildAndLog(newBuilder().append("content steering response callback - response is invalid - ").append(responseBody));
                        flush();
                    }
                } else {
                    buildAndLog(newBuilder().append("content steering response callback - http error ").append(statusCode));
                    flush();
                }
            } else {
                flush();
            }
        } catch (Exception e) {
            buildAndLog(newBuilder().append("content steering response callback - problem parsing json, exception: ").append(e));
            flushError();
        }
    }

    @Override
    public void run() {
        TraceSection.begin("ContentSteeringResponseCallback@3f83.onComplete$1");
        try {
            this.handleResponse();
        } catch (Throwable e) {
            // A throwable accepted by ThrowableFilter.isHandled is swallowed, and tracing then
            // continues to its end call.
            if (!ThrowableFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceSection.end("ContentSteeringResponseCallback@3f83.onComplete$1");
    }
}
