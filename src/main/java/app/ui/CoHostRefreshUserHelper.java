/*
 * Starts a timed user refresh through the multi-host service when a live setting allows it. The
 * call is wrapped in an observable, and its disposable is returned so the caller can cancel it.
 */
package app.ui;

import Y.CallbackConsumer6;
import Y.IndexedConsumer;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRefreshUserWhenMatchSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRefreshUserWhenMatchTimeoutSetting;

import java.util.concurrent.TimeUnit;

public final class CoHostRefreshUserHelper {
    public static final MatchRefreshReporter helper = new MatchRefreshReporter();

    public static Disposable8 refreshUser(String callSource, RefreshCallback refreshCallback) {
        // With the setting off nothing starts and null is returned, so callers must handle a null
        // disposable.
        if (!LiveCohostRefreshUserWhenMatchSetting.INSTANCE.isEnable()) {
            return null;
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("callSource=");
        sb.append(callSource);
        sb.append(", ");
        sb.append("handleRefreshUser: trigger refresh");
        Logger26.log("CoHostRefreshUserHelper", StringBuilderUtils.build(sb));
        Observable4 map = Observable4.create(new RefreshUserSource<>(callSource));
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The timeout is read from a setting at call time and applied in milliseconds. Results and
        // errors go to the two consumers built around refreshCallback.
        return (Disposable8) map.timeout(LiveCohostRefreshUserWhenMatchTimeoutSetting.INSTANCE.getValue(), timeUnit).subscribe(new CallbackConsumer6(refreshCallback, 200), new IndexedConsumer(refreshCallback, callSource, 7));
    }
}
