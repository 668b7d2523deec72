/*
 * Turns one image download outcome into a "homepage_photomode_image_monitor" event. reportEvent
 * gathers the success flag, duration, URL, a numeric error code, image size, optional startup
 * timings and image origin into an EventParamsBuilder, then hands its params to EventTracker43.
 * run wraps that call in a trace section. Every field is final and set once in the constructor, so
 * each instance reports a fixed snapshot.
 */
package app.ui;

import android.net.Uri;

import kotlin.Result;
import kotlin.Unit;

public final class CacheDownloadEventTask implements Runnable {
    public final boolean isSuccess;
    public final long duration;
    public final Uri url;
    /**
     * Null means no error. error_code is then "0" and error_desc is left out.
     */
    public final Throwable error;
    public final Integer width;
    public final Integer height;
    public final String cacheAid;
    /**
     * The three timing values are optional. Each is added to the event only when it is non-null.
     */
    public final Long timingToAppStart;
    public final Long timingToAppStartEnd;
    public final Long timingToAppAttach;
    public final Integer imageOrigin;
    public final int type;
    public final String errorReason;

    public CacheDownloadEventTask(boolean isSuccess, long duration, Uri url, Throwable error, Integer width, Integer height, String cacheAid, Long timingToAppStart, Long timingToAppStartEnd, Long timingToAppAttach, Integer imageOrigin, int type, String errorReason) {
        this.isSuccess = isSuccess;
        this.duration = duration;
        this.url = url;
        this.error = error;
        this.width = width;
        this.height = height;
        this.cacheAid = cacheAid;
        this.timingToAppStart = timingToAppStart;
        this.timingToAppStartEnd = timingToAppStartEnd;
        this.timingToAppAttach = timingToAppAttach;
        this.imageOrigin = imageOrigin;
        this.type = type;
        this.errorReason = errorReason;
    }

    public final void reportEvent() {
        try {
            EventParamsBuilder params = new EventParamsBuilder();

            // Numeric and object puts take the value first and the key second, while putString
            // takes the key first.
            params.putInt(isSuccess ? 1 : 0, "is_success");
            params.putLong(duration, "duration");
            // String.valueOf turns a null URL into the text "null" instead of throwing.
            params.putString("url", String.valueOf(url));

            // 1000 unknown, 2000 network, 3000 + HTTP status, 4000 + cronet internal error
            int errorCode = 0;
            // Example: a CronetRequestException with status 404 gives 3404. With status 0 and
            // Cronet error -105 it gives 4105, because the sign is dropped. An HttpStatusException
            // with status 0 keeps code 0. Any other exception type gives 1000.
            if (error != null) {
                if (error instanceof NetworkUnavailableException) {
                    errorCode = 2000;
                } else if (error instanceof CronetRequestException) {
                    CronetRequestException ce = (CronetRequestException) error;
                    int status = ce.getStatusCode();
                    if (status > 0) {
                        errorCode = 3000 + status;
                    } else {
                        int inner = ce.getCronetError();
                        errorCode = 4000 + (inner < 0 ? -inner : inner);
                    }
                } else if (error instanceof HttpStatusException) {
                    int status = ((HttpStatusException) error).statusCode;
                    if (status > 0) {
                        errorCode = 3000 + status;
                    }
                } else {
                    errorCode = 1000;
                }
            }
            params.putString("error_code", String.valueOf(errorCode));
            if (error != null) {
                String errStr = error.toString();
                // The null guard keeps error_desc from being null when toString returns null.
                params.putString("error_desc", errStr != null ? errStr : "");
            }

            // Width, height and image origin are boxed and may be null. They go in through
            // putObject rather than the typed puts.
            params.putObject(width, "width");
            params.putObject(height, "height");
            params.putString("is_cache_aid", cacheAid);

            if (timingToAppStart != null) {
                params.putLong(timingToAppStart, "timing_to_app_start");
            }
            if (timingToAppStartEnd != null) {
                params.putLong(timingToAppStartEnd, "timing_to_app_start_end");
            }
            if (timingToAppAttach != null) {
                params.putLong(timingToAppAttach, "timing_to_app_attach");
            }

            params.putObject(imageOrigin, "image_origin");
            params.putInt(type, "type");
            params.putString("error_reason", errorReason);

            // All parameters go out as one event. The Result values built after this and in the
            // catch are discarded, so any failure while building or sending is swallowed here.
            EventTracker43.trackEventAll("homepage_photomode_image_monitor", params.params);

            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable t) {
            Result2.constructor_impl(new Result.Failure(t));
        }
    }

    @Override
    public final void run() {
        // Any throwable from reportEvent is rethrown unless CrashGuard reports it as handled.
        TraceSection.begin("PostModeColdBootTracer@3ba8.sendCacheDownloadEvent$$inlined$emitEvent$1");
        try {
            reportEvent();
        } catch (Throwable e) {
            if (!CrashGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceSection.end("PostModeColdBootTracer@3ba8.sendCacheDownloadEvent$$inlined$emitEvent$1");
    }
}
