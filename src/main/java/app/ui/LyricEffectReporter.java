/*
 * Sends analytics events for loading dependent resources: a pass or fail result with duration,
 * cache use and error details. A helper turns any throwable into an error code and message.
 */
package app.ui;

import kotlin.Pair;

public final class LyricEffectReporter {

    public static final void reportError(DepResEventType eventType, DepResEventType step, long duration, int errorCode, String errorDomain) {
        EventParams eventParams = new EventParams();
        eventParams.putString("status", "1");
        eventParams.putLong(duration, "duration");
        eventParams.putString("use_cache", "0");
        int step2 = step.getStep();
        // The step is folded into the error code as step times 100000 plus code. Step 2 with code
        // 404 gives 200404, and step 3 with code -1 gives 299999.
        int i = (step2 * 100000) + errorCode;
        eventParams.putString("error_code", String.valueOf(i));
        eventParams.putString("error_domain", errorDomain);
        EventTracker.trackEventAll(eventType.getEventName(), eventParams.params);
    }

    public static final void reportResult(DepResEventType eventType, boolean success, long duration, boolean useCache, int errorCode, String errorDomain) {
        EventParams eventParams = new EventParams();
        eventParams.putString("status", success ? "0" : "1");
        eventParams.putLong(duration, "duration");
        eventParams.putString("use_cache", useCache ? "1" : "0");
        // Error code and domain are sent only on failure. reportError instead always sends them
        // and fixes use_cache at 0.
        if (!success) {
            eventParams.putInt(errorCode, "error_code");
            eventParams.putString("error_domain", errorDomain);
        }
        EventTracker.trackEventAll(eventType.getEventName(), eventParams.params);
    }

    public static final Pair<Integer, String> toErrorInfo(Throwable th) {
        // Any throwable other than LyricException maps to code -999 and message unknown_error.
        return th instanceof LyricException ? new Pair<>(((LyricException) th).getErrorCode(), ((LyricException) th).getMsg()) : new Pair<>(-999, "unknown_error");
    }
}
