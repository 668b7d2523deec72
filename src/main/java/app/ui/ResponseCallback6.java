/*
 * Handles the outcome of an asynchronous HTTP call that fetches a request's body. On a successful
 * response, it passes the body stream through the fetcher's stream wrapper, installs a progress
 * listener on the request and hands the stream to the target's writer. On a non-success code, a
 * thrown exception or a transport failure, it logs the failure through the fetcher and notifies
 * the target. handleError finds request info from the exception, the call or the response, and
 * reports the failure unless it is a 304. startTime is stamped by each failure-capable callback
 * and becomes the response-received time when the request info lacks one.
 */
package app.ui;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.retrofit2.RequestBuilder;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;

public final class ResponseCallback6 implements ApiCallback2<TypedInput> {
    public final FetchRequest3 fetchRequest;
    public final FallbackFetcher fallbackFetcher;
    /**
     * Not assigned in this class; when it is null, handleError looks for request info on the call
     * or the response instead.
     */
    public ErrorReport2 requestInfo;
    /**
     * Stays -1 until onAsyncResponse or onFailure runs.
     */
    public long startTime = -1;
    public final RequestCallback2 target;

    public ResponseCallback6(FallbackFetcher fallbackFetcher2, ImageFetchRequest fetchRequest3, ResultCallback84 requestCallback2) {
        this.fallbackFetcher = fallbackFetcher2;
        this.fetchRequest = fetchRequest3;
        this.target = requestCallback2;
    }

    @Override
    public final void onAsyncResponse(ApiCall<TypedInput> apiCall, ApiResponse<TypedInput> apiResponse) {
        // Read once at entry so that the flush in finally matches the recording decision made for
        // this call.
        boolean shouldRecord = MethodIDManager.shouldRecord(137650);
        InputStream inputStream = null;
        try {
            // Stamped before the null check, so an empty response still updates it.
            this.startTime = System.currentTimeMillis();
            if (apiResponse == null) {
                return;
            }
            TypedInput typedInput = apiResponse.body;
            if (!apiResponse.isSuccessful()) {
                long elapsed = this.fetchRequest.responseTime - this.fetchRequest.startTime;
                // A fallback is measured only when the request's own timestamps give no positive
                // span; for example, start 1000 and responseTime 0 give elapsed -1000 and a
                // fallback of now minus 1000, otherwise the fallback is 0.
                long fallbackElapsed = elapsed <= 0 ? System.currentTimeMillis() - this.fetchRequest.startTime : 0;
                IOException iOException = new IOException("Unexpected HTTP code " + apiResponse);
                this.fallbackFetcher.logFailure(apiResponse, this.fetchRequest, iOException, elapsed, fallbackElapsed);
                this.fallbackFetcher.notifyFailure(this.target, iOException);
                return;
            }
            String str = apiResponse.rawResponse.url;
            // For the private media refresh endpoint, the URL given to the wrapper is resolved
            // from the request's original URI instead of the refresh URL.
            if (ImageRefreshConfigHolder.isPrivateMediaRefreshEnabled() && str != null && str.contains("/tiktok/v1/im/image/refresh/")) {
                Uri uri = this.fetchRequest.uri;
                if (uri != null) {
                    str = this.fallbackFetcher.streamWrapper.resolveUrl(uri.toString());
                }
            }
            Pair<InputStream, Long> pair = this.fallbackFetcher.streamWrapper.wrap(typedInput.in(), typedInput.length(), str);
            inputStream = (InputStream) pair.first;
            // A negative length from the wrapper is clamped to 0 before it is cast to int for the
            // writer.
            long longValue = pair.second;
            if (longValue < 0) {
                longValue = 0;
            }
            FallbackFetcher.onResponseReceived(apiResponse, this.fetchRequest);
            FetchRequest3 fetchRequest32 = this.fetchRequest;
            // The call is cast to SsHttpCall here; if the cast fails, the ClassCastException lands
            // in the catch below like any other error.
            fetchRequest32.progressListener = new ProgressListener17(this, fetchRequest32, apiResponse, longValue, (SsHttpCall) apiCall);
            ((StreamWriter) ((ResultCallback84) this.target).writer).write(inputStream, (int) longValue);
        } catch (Exception e) {
            // Any exception from wrapping, the listener setup or writing is logged, reported
            // through handleError and then sent to the target.
            long elapsed = this.fetchRequest.responseTime - this.fetchRequest.startTime;
            long fallbackElapsed = 0;
            if (elapsed <= 0) {
                fallbackElapsed = System.currentTimeMillis() - this.fetchRequest.startTime;
            }
            this.fallbackFetcher.logFailure(apiResponse, this.fetchRequest, e, elapsed, fallbackElapsed);
            handleError(apiResponse, e, this.requestInfo, elapsed, fallbackElapsed);
            this.fallbackFetcher.notifyFailure(this.target, e);
        } finally {
            try {
                // Runs on every path, including early returns where inputStream is still null;
                // errors from closing are swallowed so they cannot replace the outcome already
                // delivered.
                StreamCloser.close(inputStream);
            } catch (Throwable ignored) {
            }
            if (shouldRecord) {
                MethodIDManager.flush();
            }
        }
    }

    @Override
    public final void onAsyncPreRequest(RequestBuilder requestBuilder) {
    }

    @Override
    public final void onResponse(ApiCall<TypedInput> apiCall, ApiResponse<TypedInput> apiResponse) {
    }

    @Override
    public final void onFailure(ApiCall<TypedInput> apiCall, Throwable th) {
        // A transport failure with no response: the failure is logged with a null response,
        // reported, sent to the target, and the fetch is ended as unsuccessful.
        this.startTime = System.currentTimeMillis();
        long elapsed = this.fetchRequest.responseTime - this.fetchRequest.startTime;
        long fallbackElapsed = 0;
        if (elapsed <= 0) {
            fallbackElapsed = System.currentTimeMillis() - this.fetchRequest.startTime;
        }
        this.fallbackFetcher.logFailure(null, this.fetchRequest, th, elapsed, fallbackElapsed);
        // Throwables that are not Exceptions are wrapped in a new Exception that keeps the same
        // message and cause.
        handleError(null, th instanceof Exception ? (Exception) th : new Exception(th.getMessage(), th.getCause()), this.requestInfo, elapsed, fallbackElapsed);
        FallbackFetcher fallbackFetcher2 = this.fallbackFetcher;
        fallbackFetcher2.notifyFailure(this.target, FallbackFetcher.toException(th));
        this.fallbackFetcher.finishFetch(this.fetchRequest, false);
    }

    public final void handleError(ApiResponse apiResponse, Exception exc, ErrorReport2 requestInfo2, long elapsed, long fallbackElapsed) {
        Exception exc3 = exc;
        ErrorReport2 requestInfo3 = requestInfo2;
        if (exc3 == null) {
            return;
        }
        int retryCount = -1;
        // A RetryException is unwrapped, so the report carries the inner exception and its retry
        // count; other exceptions report a count of -1.
        if (exc3 instanceof RetryException) {
            RetryException retryException = (RetryException) exc3;
            exc3 = retryException.e;
            retryCount = retryException.retryCount;
        }
        // Not-modified responses are not reported as failures.
        boolean shouldReport = true;
        if (exc3 instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) exc3;
            if (httpStatusException.getStatusCode() == 304) {
                shouldReport = false;
            }
        }
        // This replaces the passed request info: the exception's own info is used when it is an
        // ErrorReport2, otherwise a fresh report with type 0 and the exception's request log.
        if (exc3 instanceof NetworkRequestException) {
            NetworkRequestException requestException = (NetworkRequestException) exc3;
            RequestInfo2 requestInfo4 = requestException.getRequestInfo();
            if (requestInfo4 instanceof ErrorReport2) {
                requestInfo3 = (ErrorReport2) requestInfo4;
            } else {
                requestInfo3 = new ErrorReport2();
                requestInfo3.requestType = 0;
                requestInfo3.requestLog = requestException.getRequestLog();
            }
        }
        if (shouldReport) {
            try {
                List<HttpHeader> list;
                // Without request info, take it from the call, collecting it first if needed.
                if (requestInfo3 == null && this.fallbackFetcher.httpCall instanceof RequestInfoHolder) {
                    Object requestInfo6 = ((RequestInfoHolder) this.fallbackFetcher.httpCall).getRequestInfo();
                    if (requestInfo6 instanceof ErrorReport2) {
                        requestInfo3 = (ErrorReport2) requestInfo6;
                    }
                }
                if (requestInfo3 == null && this.fallbackFetcher.httpCall instanceof Collectable && apiResponse != null) {
                    ((Collectable) this.fallbackFetcher.httpCall).doCollect();
                    // The cast throws if the response holds another kind of info, and the outer
                    // catch then skips the report.
                    requestInfo3 = (ErrorReport2) apiResponse.rawResponse.requestInfo;
                    list = apiResponse.rawResponse.headers;
                } else if (apiResponse == null) {
                    // With no response there are no headers to record.
                    list = null;
                } else {
                    list = apiResponse.rawResponse.headers;
                }
                FallbackFetcher.recordFailureInfo(requestInfo3, list, this.fallbackFetcher.networkContext, exc3);
                if (requestInfo3 != null) {
                    requestInfo3.finishTime = System.currentTimeMillis();
                    // When no receive time was recorded, the callback's startTime is used instead.
                    if (requestInfo3.responseReceivedTime <= 0) {
                        requestInfo3.responseReceivedTime = this.startTime;
                    }
                    JSONObject extraInfo = requestInfo3.extraInfo;
                    if (extraInfo != null) {
                        try {
                            // The message is stored under the key "ex"; a failed put is ignored.
                            extraInfo.put("ex", exc3.getMessage());
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // Any throwable during reporting is swallowed, so callers still go on to notify
                // the target after handleError returns.
                this.fallbackFetcher.reportFailure(apiResponse, this.fetchRequest, exc3, requestInfo3, retryCount, elapsed, fallbackElapsed);
            } catch (Throwable unused) {
            }
        }
    }
}
