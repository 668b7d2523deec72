/*
 * Runnable that sends one tracking event with anchor_id and event_page set to "message", merged
 * with any extra parameters decoded from a JSON string. run wraps the work in a trace section and
 * lets ExceptionFilter decide which exceptions to swallow.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;

public final class LiveEventSkyLightTrackTask implements Runnable {

    public final String eventName;
    public final String anchorId;
    public final String extraJson;

    public final void logTrack() {
        String str = this.eventName;
        HashMap hashMap = new HashMap();
        final String str2 = this.anchorId;
        String str3 = this.extraJson;
        hashMap.put("anchor_id", str2);
        hashMap.put("event_page", "message");
        // Extra keys are added after the base entries, so a JSON field named anchor_id or
        // event_page replaces the base value.
        if (str3 != null) {
            Unit unit = null;
            try {
                // Parse failures are caught and wrapped in a result that is dropped, so malformed
                // JSON still sends the event with only the base parameters.
                HashMap map = (HashMap) JsonUtils6.fromJson(str3, HashMap.class);
                if (map != null) {
                    hashMap.putAll(map);
                    unit = Unit.INSTANCE;
                }
                Result2.constructor_impl(unit);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        EventTracker43.trackEventAll(str, hashMap);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("EcLiveEventInterceptor@d9dc.logLiveEventSkyLightTrack$1");
        try {
            logTrack();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcLiveEventInterceptor@d9dc.logLiveEventSkyLightTrack$1");
    }

    public LiveEventSkyLightTrackTask(String str, String str2, String str3) {
        this.eventName = str;
        this.anchorId = str2;
        this.extraJson = str3;
    }
}
