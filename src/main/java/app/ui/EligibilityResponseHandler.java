/*
 * Handles the eligibility API response. For eligibility code 3 it clears EligibilityCache and sets
 * the dismissed flag for the email prompt. For any other response it stores the result against the
 * current user. It then sends a log event with the status code, duration, error and result fields.
 * Finally it clears the controller's pending emailCampaignRequest.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.network.response.RequestError;
import com.bytedance.android.livesdk.userservice.UserService;

import alrelin.api.wallet.tiktok.CheckEmailNotificationEligibilityResult;

public final class EligibilityResponseHandler<T> implements Consumer2 {
    public final boolean $updateCache;
    public final EmailIncentiveController $controller;
    public final long $startTime;

    public EligibilityResponseHandler(boolean $updateCache, EmailIncentiveController $controller, long $startTime) {
        this.$updateCache = $updateCache;
        this.$controller = $controller;
        this.$startTime = $startTime;
    }

    @Override
    public final void accept(Object nextVar) {
        TraceLogger.begin("EmailIncentiveBalancePageStrategy@c920.callAPI$1");

        BaseResponse response = (BaseResponse) nextVar;
        CheckEmailNotificationEligibilityResult.Data data = (CheckEmailNotificationEligibilityResult.Data) response.data;
        // Code 3 clears all three cache fields together, so getValidEligibility returns null
        // afterwards.
        if (data != null && data.eligibility == 3) {
            SettingsHolder.emailPromptDismissed.set(true);
            EligibilityCache.cachedUserId = null;
            EligibilityCache.cachedEligibility = null;
            EligibilityCache.cachedAtSeconds = 0L;
        } else {
            // Every non-3 response is cached under the current user id, including a response with
            // null data, which readers treat as having no eligibility.
            EligibilityCache.cachedUserId = UserService.getInstance().user().getCurrentUserId();
            EligibilityCache.cachedEligibility = data;
            EligibilityCache.cachedAtSeconds = TimeUtils.nowSeconds();
            // When $updateCache is false, the data and user are kept but the timestamp is zeroed.
            if (!$updateCache) {
                EligibilityCache.cachedAtSeconds = 0L;
            }
        }

        EventLogBuilder builder = new EventLogBuilderImpl();
        builder.addParam("status_code", String.valueOf(response.statusCode));
        // Duration is the number of milliseconds since $startTime. For example, a start of 1000
        // and a current time of 1350 log 350.
        builder.addParam("duration", String.valueOf(TimeUtils.nowMillis() - $startTime));
        RequestError error = response.error;
        // A missing error object or message is logged as an empty string rather than left out.
        String errorMessage = error != null ? error.message : null;
        if (errorMessage == null) {
            errorMessage = "";
        }
        builder.addParam("error_message", errorMessage);
        builder.addParam("log_id", response.logId);
        CheckEmailNotificationEligibilityResult.Data resultData = (CheckEmailNotificationEligibilityResult.Data) response.data;
        // Result fields are added only when data is present. The consent flag is sent as 1 or 0.
        if (resultData != null) {
            builder.addParam("eligibility", String.valueOf(resultData.eligibility));
            builder.addParam("expiry_date", String.valueOf(resultData.expiryDate));
            builder.addParam("email_consent_needed", resultData.emailConsentNeeded ? "1" : "0");
            builder.addParam("registration_ab_test_group", String.valueOf(resultData.registrationAbTestGroup));
        }
        builder.send();

        $controller.emailCampaignRequest = null;

        TraceLogger.end("EmailIncentiveBalancePageStrategy@c920.callAPI$1");
    }
}
