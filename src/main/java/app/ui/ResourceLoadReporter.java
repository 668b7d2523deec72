/*
 * Reports a "load_streak_resource" event with the stage, channel, bundle and CDN lists, a success
 * flag, the duration, the error code and the version code. The mask follows Kotlin's
 * default-argument pattern: bits 16, 32, 64 and 128 replace isSuccess, duration, originalErrorCode
 * and versionCode with false or 0. A session refresh runs before the sampling check.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ResourceLoadReporter {
    public static final int VERSION = 0;

    public static void reportLoadStreakResource$default(String stage, String channel, List bundleList, EmptyList2 cdnList, boolean isSuccess, long duration, Integer originalErrorCode, long versionCode, int mask) {
        if ((mask & 16) != 0) {
            isSuccess = false;
        }
        if ((mask & 32) != 0) {
            duration = 0;
        }
        if ((mask & 64) != 0) {
            // Without bit 64, a null originalErrorCode is reported as the string "null"; with it,
            // the code is reported as "0".
            originalErrorCode = 0;
        }
        if ((mask & 128) != 0) {
            versionCode = 0;
        }
        // The sender host is fetched for every call, whatever mask bit 512 holds.
        JsonEventSender jsonEventSender = ServiceLocator15.instance.getEventSenderHost();
        ServiceLocator15 serviceLocator15 = ServiceLocator15.instance;
        serviceLocator15.refreshSession();
        // Outside the enabled/sampled cases only about one call in a hundred is reported
        if (!AppContextProvider2.isDebugEnabled()) {
            serviceLocator15.refreshSession();
            // For example, a millisecond time of 12300 gives remainder 0 and is reported, while
            // 12301 gives 1 and returns.
            if (!AppContextProvider2.isDebugSampleHit() && System.currentTimeMillis() % 100 >= 1) {
                return;
            }
        }
        Pair[] pairArr = new Pair[8];
        pairArr[0] = new Pair("stage", stage);
        pairArr[1] = new Pair("channel", channel);
        pairArr[2] = new Pair("bundle_list", CollectionsKt.joinToString$default(bundleList, null, null, null, null, 63));
        pairArr[3] = new Pair("cdn_list", CollectionsKt.joinToString$default(cdnList, null, null, null, null, 63));
        // The success flag is sent as "1" or "0".
        pairArr[4] = new Pair("is_success", isSuccess ? "1" : "0");
        pairArr[5] = new Pair("duration", String.valueOf(duration));
        pairArr[6] = new Pair("original_error_code", String.valueOf(originalErrorCode));
        pairArr[7] = new Pair("version_code", String.valueOf(versionCode));
        Map mapOfPairs = MapUtilsKt.mapOfPairs(pairArr);
        // Throws NullPointerException when no sender host is available, even though the event
        // itself goes through EventTracker43.
        jsonEventSender.getClass();
        EventTracker43.trackEventAll("load_streak_resource", mapOfPairs);
    }
}
