/*
 * Keeps the last email-notification eligibility result in static fields tied to a user id.
 * EligibilityResponseHandler writes them, and callers read them through getValidEligibility.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import alrelin.api.wallet.tiktok.CheckEmailNotificationEligibilityResult;

public final class EligibilityCache {
    public static Long cachedUserId;
    public static CheckEmailNotificationEligibilityResult.Data cachedEligibility;
    public static long cachedAtSeconds;

    public static CheckEmailNotificationEligibilityResult.Data getValidEligibility() {
        long userId = UserService.getInstance().user().getCurrentUserId();
        Long cachedId = cachedUserId;
        // If nothing is cached or the cache holds another user's data, all three fields are wiped
        // and null is returned. A cached null result also reads as null.
        if (cachedId == null || userId != cachedId) {
            cachedUserId = null;
            cachedEligibility = null;
            cachedAtSeconds = 0L;
            return null;
        }
        return cachedEligibility;
    }
}
