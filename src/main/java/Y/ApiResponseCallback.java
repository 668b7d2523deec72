/*
 * Records timings and outcomes for a few asynchronous requests. The constructor captures a start
 * timestamp, and accept passes the emitted value to the handler for kind. Durations are the
 * current time minus that stored start, so the object should be created when the request begins.
 * The birthdate handlers report status 0 with the response status_code, or status 1 with an error
 * code. The cache handler stores a feed list in ProfileAwemeCache and notifies its callback.
 */
package Y;

import app.AwemeCacheCallback;
import app.ui.BirthdateReporter;
import app.BuildInfo;
import app.Consumer2;
import app.ui.ErrorCodeProvider;
import app.ui.EventParams6;
import app.ui.EventReporter36;
import app.ui.Logger3;
import app.ui.ProfileAwemeCache;
import app.ui.QuinaryFeatureFlags;
import app.ui.ResultCallback28;
import app.StringBuilderUtils;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.profile.business.profile.tab.api.ProfileTabApi;

import org.json.JSONObject;

public class ApiResponseCallback implements Consumer2 {
    /**
     * Handler selector 0..5; other values match no case, so accept ignores its input.
     */
    public final int kind;
    /**
     * Epoch milliseconds at the start of the request; each handler subtracts it from the current
     * time, so a start of 1000 and a reply at 1250 give a duration of 250.
     */
    public long startTime;

    public ApiResponseCallback(long startTime, int kind) {
        this.kind = kind;
        // Every kind stores startTime the same way.
        switch (kind) {
            case 0: case 1: case 2: case 3:
                this.startTime = startTime;
                break;
            default:
                this.startTime = startTime;
                break;
        }
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: acceptBirthdateRequest(this, o); break;
            case 1: acceptBirthdateReport(this, o); break;
            case 2: acceptBirthdateReportError(this, o); break;
            case 3: acceptAwemeCache(this, o); break;
            case 4: acceptEditDobResult(this, o); break;
            case 5: acceptEditDobError(this, o); break;
        }
    }

    /**
     * Kind 0 sends the endpoint path and the response status_code as the category, and the elapsed
     * milliseconds as the metric, to the compliance_age_gate_api monitor with status 0.
     */
    public static final void acceptBirthdateRequest(final ApiResponseCallback cb, Object object) {
        TraceLogger.begin("AccountSettingAction@cdcf.doRealOpen$1");
        final BaseResponse baseResponse = (BaseResponse) object;
        final EventParams6 category = new EventParams6();
        category.values.put("service", "/tiktok/v1/edibility/birthdate/");
        final Integer code = baseResponse.status_code;
        category.values.put("code", code);
        final JSONObject categoryJson = category.toJson();
        final EventParams6 metric = new EventParams6();
        final Long value = System.currentTimeMillis() - cb.startTime;
        metric.values.put("duration", value);
        EventReporter36.monitorStatus("compliance_age_gate_api", 0, categoryJson, metric.toJson(), null);
        TraceLogger.end("AccountSettingAction@cdcf.doRealOpen$1");
    }

    /**
     * Kind 1 is a success report: status 0, the response status_code, the elapsed time and the
     * endpoint path.
     */
    public static final void acceptBirthdateReport(final ApiResponseCallback cb, Object object) {
        TraceLogger.begin("SettingManageMyAccountRouter@934e.open$1");
        final BaseResponse baseResponse = (BaseResponse) object;
        final long value = System.currentTimeMillis() - cb.startTime;
        BirthdateReporter.report(0, baseResponse.status_code, value, "/tiktok/v1/edibility/birthdate/");
        TraceLogger.end("SettingManageMyAccountRouter@934e.open$1");
    }

    /**
     * Kind 2 is a failure report with status 1; throwables that are not an ErrorCodeProvider are
     * reported with code -1.
     */
    public static final void acceptBirthdateReportError(final ApiResponseCallback cb, Object object) {
        TraceLogger.begin("SettingManageMyAccountRouter@934e.open$2");
        final Throwable t = (Throwable)object;
        final long value = System.currentTimeMillis() - cb.startTime;
        BirthdateReporter.report(1, (t instanceof ErrorCodeProvider) ? ((ErrorCodeProvider)t).getErrorCode() : -1, value, "/tiktok/v1/edibility/birthdate/");
        TraceLogger.end("SettingManageMyAccountRouter@934e.open$2");
    }

    /**
     * Kind 3: the emitted feed list replaces the shared awemeList before the image preload and the
     * stored callback, so both work on the new list.
     */
    public static final void acceptAwemeCache(final ApiResponseCallback cb, Object object) {
        TraceLogger.begin("ProfileAwemeCacheManager$Companion@eddc.getAwemeCache$3");
        final FeedItemList feedItemList = (FeedItemList) object;
        final int sdkInt = BuildInfo.sdkInt;
        Logger3.info("Profile_ProfileAwemeCacheManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append(" getAwemeCache Observable endTime: ").append(System.currentTimeMillis() - cb.startTime)));
        ProfileAwemeCache.awemeList = feedItemList;
        // Images are preloaded only when the preloadImageEnabled flag is true.
        if ((Boolean) QuinaryFeatureFlags.preloadImageEnabled.getValue()) {
            Logger3.info("Profile_ProfileAwemeCacheManager", " getAwemeCache start preload image: ");
            ProfileTabApi.preloadImages(ProfileAwemeCache.awemeList, true);
        }
        Logger3.info("Profile_ProfileAwemeCacheManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("getAwemeCache call back ").append(ProfileAwemeCache.callback).append(" , awemeList: ").append(ProfileAwemeCache.awemeList)));
        final ResultCallback28 callback = ProfileAwemeCache.callback;
        // When no callback is registered, the list is only cached.
        if (callback != null) {
            ((AwemeCacheCallback) callback).onResult(feedItemList);
        }
        TraceLogger.end("ProfileAwemeCacheManager$Companion@eddc.getAwemeCache$3");
    }

    /**
     * Kind 4 makes the same success report as kind 1 under a different trace label; the start time
     * is read before the trace begins.
     */
    public static final void acceptEditDobResult(final ApiResponseCallback cb, Object object) {
        final long startTime = cb.startTime;
        final BaseResponse baseResponse = (BaseResponse) object;
        final String pageId = I18nSettingManageMyAccountActivity._pnsPageId;
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$1L");
        BirthdateReporter.report(0, baseResponse.status_code, System.currentTimeMillis() - startTime, "/tiktok/v1/edibility/birthdate/");
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$1L");
    }

    /**
     * Kind 5 makes the same failure report as kind 2, using -1 when the throwable carries no error
     * code.
     */
    public static final void acceptEditDobError(final ApiResponseCallback cb, Object object) {
        final long startTime = cb.startTime;
        final Throwable t = (Throwable)object;
        final String pageId = I18nSettingManageMyAccountActivity._pnsPageId;
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$2L");
        BirthdateReporter.report(1, (t instanceof ErrorCodeProvider) ? ((ErrorCodeProvider)t).getErrorCode() : -1, System.currentTimeMillis() - startTime, "/tiktok/v1/edibility/birthdate/");
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$2L");
    }
}
