/*
 * Handles a deferred deep link when invoked, and always returns null. It logs a start event first.
 * A non-empty link with a scheme that is not blocklisted goes on: sslocal and localsdk links are
 * rewritten through a resolver, timing is reported as a "deep_link" event, and the URI is
 * dispatched and then reported with its source.
 */
package app.ui;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkStartTask implements Function0 {
    public final DeepLinkResult result;
    public final String link;
    public final String source;

    public DeepLinkStartTask(DeepLinkResult result, String link, String source) {
        this.result = result;
        this.link = link;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        HashMap hashMap = new HashMap();
        // The start event is logged before any checks, so empty, scheme-less or blocked links are
        // still counted.
        EventTracker.track("inc_activity_deep_link_start", link, hashMap);
        String target = link;
        long fetchStartTime = result.fetchStartTime;
        String linkSource = source;
        if (!TextUtils.isEmpty(target)) {
            // Links without a scheme yield a null scheme.
            String scheme = UriProtector.parse(target).getScheme();
            String lowerCase = scheme != null ? scheme.toLowerCase() : null;
            // An empty link, a missing scheme or a blocklisted link ends the task with no report
            // and no dispatch; the blocklist sees the link before any rewrite.
            if (!TextUtils.isEmpty(lowerCase) && !LinkBlocklist.INSTANCE.isBlocked(target)) {
                if ("sslocal".equals(lowerCase) || "localsdk".equals(lowerCase)) {
                    // Only these two schemes are rewritten; the scheme handed to dispatch stays
                    // the lowercased original, for example "sslocal".
                    target = SchemeLinkResolver.INSTANCE.resolve(target);
                }
                Uri uri = UriProtector.parse(target);
                JSONObject json = new JSONObject();
                try {
                    json.put("channel", "appsflyer");
                    json.put("target", target);
                    // total_time counts uptime milliseconds since the stored launch time, and
                    // fetch_time counts them since the fetch start carried by the result.
                    json.put("total_time", SystemClock.uptimeMillis() - AppStartInfo.getInstance().launchTime);
                    json.put("fetch_time", SystemClock.uptimeMillis() - fetchStartTime);
                } catch (JSONException e) {
                    // A JSON error is only logged; the event is still reported with whichever
                    // fields were put before it.
                    ExceptionLogger.logException(e);
                }
                EventReporter.report("deep_link", json);
                DeepLinkDispatcherHolder.INSTANCE.dispatch(uri, lowerCase, "af");
                DeepLinkDispatcher.INSTANCE.getClass();
                DeepLinkDispatcher.reportDeepLink(uri, linkSource);
            }
        }
        return null;
    }
}
