/*
 * Carries one deeplink launch attempt from DeeplinkRetryHandler's polling to a final report. The
 * handler increments attempts, fills extras and sets succeeded before calling run, which sends
 * deeplink_success_new or deeplink_failed_new with app_url, the extras and, on failure, a
 * fail_reason.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class OpenSchemaSuccessEvent implements Runnable {
    public static final int defaultFlag = 0;
    public final String category;
    public final OpenSchemaParams2 params;
    public final String appUrl;
    public final Context context;
    public final AtomicInteger attempts;
    public final AtomicBoolean succeeded;
    public final Map<String, Object> extras;

    public OpenSchemaSuccessEvent(String category, OpenSchemaParams2 params, int flags, String appUrl, Context context) {
        this.category = category;
        this.params = params;
        this.appUrl = appUrl;
        this.context = context;
        // The event starts with zero attempts and succeeded false, so it reports as a failure
        // unless marked otherwise.
        this.attempts = new AtomicInteger(0);
        this.succeeded = new AtomicBoolean(false);
        this.extras = new LinkedHashMap<>();
    }

    public final void report() {
        String eventName = this.succeeded.get() ? "deeplink_success_new" : "deeplink_failed_new";
        String category = this.category;
        OpenSchemaParams2 openSchemaParams2 = this.params;
        boolean success = this.succeeded.get();
        String appUrl = this.appUrl;
        Context context = this.context;
        Map<String, Object> extras = this.extras;
        AwemeRawAd awemeRawAd = openSchemaParams2.ad;
        // With an ad the event is tied to it; otherwise it is built from the params' source, tag
        // and label.
        AdEventBuilder2 event = awemeRawAd != null ? AdEventFactory2.create(category, eventName, awemeRawAd) : AdEventFactory2.createWithParams(category, eventName, openSchemaParams2.source, openSchemaParams2.tag, openSchemaParams2.label);
        event.put(appUrl, "app_url");
        if (!success) {
            // fail_reason is 1 when ThirdAppLauncher.canOpen says the URL can be opened, else 0.
            event.put(ThirdAppLauncher.canOpen(context, UriProtector.parse(appUrl)) ? 1 : 0, "fail_reason");
        }
        if (extras != null) {
            event.putAll(extras);
        }
        event.sendNow();
    }

    @Override
    public final void run() {
        TraceLogger.begin("OpenSchemaSuccessEvent$EventData@3467.run");
        try {
            report();
        } catch (Throwable throwable) {
            // Throwables the interceptor accepts are swallowed; any other is rethrown, and
            // TraceLogger.end is then skipped.
            if (!ExceptionInterceptor.intercept(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("OpenSchemaSuccessEvent$EventData@3467.run");
    }
}
