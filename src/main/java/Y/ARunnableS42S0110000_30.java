/*
 * Runs one of four deferred tasks chosen by kind when run() is called: closing an in-app push
 * popup, running an i18n update, recording a profile banner exposure, or retiming a survey. target
 * holds the object the chosen task acts on and flag carries a per-task boolean option. Each task
 * is wrapped in TraceLogger begin and end calls with matching labels. The i18n, exposure and
 * survey tasks also catch any Throwable and rethrow it unless ExceptionFilter reports it handled.
 * The exposure task keeps per-banner counters and exit-rule state in EnterExitRuleStore.
 */
package Y;

import X.CollectionUtils;
import X.EmptyStringSet;
import X.EnterExitRuleStore;
import X.EventLogger;
import X.ExceptionFilter;
import X.InAppPushPopup;
import X.Logger3;
import X.MapUtils;
import X.OptimizerHelper;
import X.OutreachRecorder;
import X.OutreachType;
import X.StringBuilderUtils;
import X.StringChecks;
import X.SurveyManager4;
import X.TraceLogger;

import com.bytedance.android.livesdk.i18n.I18nUpdateManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.EnterExitRuleInfo;
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.EventParam;
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.ExitRule;
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.OutreachBannerData;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ARunnableS42S0110000_30 implements Runnable {
    /**
     * Selects the task in run(); any value other than 0 to 3 makes run() do nothing.
     */
    public final int kind;
    /**
     * Cast to the type the chosen task expects, so a target that does not match kind fails with
     * ClassCastException.
     */
    public Object target;
    /**
     * Meaning depends on kind: true stops kind 0 from dismissing, is passed to performUpdate for
     * kind 1, turns on the reset and record steps for kind 2, and skips the retime for kind 3.
     */
    public boolean flag;

    /**
     * Leaves flag false, so the close task then depends only on the popup's expiry time and
     * whether it is showing.
     */
    public ARunnableS42S0110000_30(InAppPushPopup inAppPushPopup, int i) {
        this.kind = i;
        this.target = inAppPushPopup;
    }

    public ARunnableS42S0110000_30(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Dismisses only if flag is false, the clock has reached expireTime and the popup is still
     * showing; with expireTime 5000 and a current time of 4999 nothing happens.
     */
    public static final void runCloseInAppPush(ARunnableS42S0110000_30 runnable) {
        TraceLogger.begin("InAppPushView@147e.createCloseRunnable$1");
        if (!runnable.flag && System.currentTimeMillis() >= ((InAppPushPopup) runnable.target).expireTime && ((InAppPushPopup) runnable.target).isShowing()) {
            ((InAppPushPopup) runnable.target).dismissWithReport(false);
        }
        TraceLogger.end("InAppPushView@147e.createCloseRunnable$1");
    }

    public static final void runI18nUpdate(ARunnableS42S0110000_30 runnable) {
        TraceLogger.begin("I18nUpdateManager@21d6.update$1");
        try {
            ((I18nUpdateManager) runnable.target).performUpdate(runnable.flag);
        } catch (Throwable th) {
            // A Throwable the filter does not report handled is rethrown, and the matching
            // TraceLogger.end call is then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("I18nUpdateManager@21d6.update$1");
    }

    public static final void runRecordExposure(ARunnableS42S0110000_30 runnable) {
        TraceLogger.begin("ProfileOutreachBannerTracker@e3d7.recordExposure$1");
        try {
            runnable.recordExposure();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ProfileOutreachBannerTracker@e3d7.recordExposure$1");
    }

    public static final void runSurveyRetime(ARunnableS42S0110000_30 runnable) {
        TraceLogger.begin("MultiSurveyHelper@5b2c.doRetime$1");
        try {
            if (SurveyManager4.enabled) {
                if (runnable.flag) {
                    // With flag set the clock is read and the value discarded, so no retime
                    // happens.
                    System.currentTimeMillis();
                } else {
                    // Retimes the target video with the "background" reason and the current scene,
                    // and only while SurveyManager4.enabled is true.
                    SurveyManager4.retime((Aweme) runnable.target, "background", SurveyManager4.scene);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MultiSurveyHelper@5b2c.doRetime$1");
    }

    /**
     * Stores an exposure timestamp, reports the banner's exposure event, then updates the
     * not-clicked counter and may save an exit rule for the banner key.
     */
    public final void recordExposure() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ((OutreachBannerData) this.target).key;
        // Copies the stored "exposure_ts" set, defaulting to an empty set, into a mutable set so
        // the new timestamp can be added and written back.
        Set exposureTimes = CollectionUtils.toMutableSet(EnterExitRuleStore.storage().getStringSet(EnterExitRuleStore.buildKey("exposure_ts", str), EmptyStringSet.INSTANCE));
        // Because this is a set, two exposures in the same millisecond collapse to one entry.
        exposureTimes.add(String.valueOf(currentTimeMillis));
        EnterExitRuleStore.storage().storeStringSet(EnterExitRuleStore.buildKey("exposure_ts", ((OutreachBannerData) this.target).key), exposureTimes);
        // Report the first exposure event (type 3) configured for this banner.
        List<EventParam> eventParams = ((OutreachBannerData) this.target).eventParams;
        if (eventParams != null) {
            EventParam exposureParam = null;
            for (EventParam eventParam : eventParams) {
                if (eventParam.type != null && eventParam.type.intValue() == 3 && StringChecks.isNotEmpty(eventParam.event)) {
                    exposureParam = eventParam;
                    break;
                }
            }
            if (exposureParam != null) {
                Map<String, String> bizParams = exposureParam.bizParams;
                // Adds enter_from only to a map that is not null yet passes
                // MapUtils.isNullOrEmpty, so a map that already has entries is reported unchanged.
                if (MapUtils.isNullOrEmpty(bizParams) && bizParams != null) {
                    bizParams.put("enter_from", "personal_homepage");
                }
                EventLogger.trackEventAll(exposureParam.event, exposureParam.bizParams);
            }
        }
        String str2 = ((OutreachBannerData) this.target).key;
        // Count of exposures without a click before this one, default 0; it is saved again as i +
        // 1 or reset to 0.
        int i = EnterExitRuleStore.storage().getInt(EnterExitRuleStore.buildKey("not_click_times", str2), 0);
        if (this.flag) {
            // With flag set, the saved exit-rule info for this key is overwritten with null before
            // any rule is checked.
            EnterExitRuleStore.saveExitRuleInfo(null, ((OutreachBannerData) this.target).key);
            if (OutreachRecorder.enabled) {
                OutreachType outreachType = OutreachType.PROFILE_BANNER;
                OutreachBannerData bannerData = (OutreachBannerData) this.target;
                // A null key or position is recorded as an empty string.
                String key = bannerData.key == null ? "" : bannerData.key;
                String position = bannerData.position == null ? "" : bannerData.position;
                OutreachRecorder.record(outreachType, key, null, "profile", position);
            }
        }
        OutreachBannerData bannerData = (OutreachBannerData) this.target;
        // Exit rules are only checked while no exit-rule info is saved for this banner.
        if (EnterExitRuleStore.getExitRuleInfo(bannerData.key) == null) {
            List<ExitRule> exitRules = bannerData.exitRules;
            if (exitRules != null) {
                // Exit rule that fires once the banner was shown often enough without a click.
                ExitRule matchedRule = null;
                for (ExitRule exitRule : exitRules) {
                    // Picks the first rule of strategy type 1 whose count this exposure reaches;
                    // with i = 2 and count 3, 3 >= 3 matches, and a null count is treated as 0, so
                    // it always matches.
                    if (exitRule.activeStrategyType != null && exitRule.activeStrategyType.intValue() == 1 && i + 1 >= (exitRule.count != null ? exitRule.count.intValue() : 0)) {
                        matchedRule = exitRule;
                        break;
                    }
                }
                if (matchedRule != null) {
                    int blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue;
                    Logger3.info("ProfileOutreachBanner", StringBuilderUtils.release(StringBuilderUtils.obtain().append("enter exit because never clicked. ruleId:").append(matchedRule.ruleId)));
                    // Stores the matched rule together with the exposure time.
                    EnterExitRuleStore.saveExitRuleInfo(new EnterExitRuleInfo(matchedRule, Long.valueOf(currentTimeMillis)), bannerData.key);
                    // With flag set the counter is reset to 0 instead of incremented; both
                    // branches return, so the save at the end is not repeated.
                    if (this.flag) {
                        EnterExitRuleStore.saveNotClickTimes(0, ((OutreachBannerData) this.target).key);
                        return;
                    }
                    EnterExitRuleStore.saveNotClickTimes(i + 1, ((OutreachBannerData) this.target).key);
                    return;
                }
            }
        }
        // Reached when no rule matched or one was already saved; a stored count of 2 becomes 3.
        EnterExitRuleStore.saveNotClickTimes(i + 1, ((OutreachBannerData) this.target).key);
    }

    @Override
    public String toString() {
        // Prefixes the task kind so instances can be told apart in logs.
        return this.kind + "_" + super.toString();
    }

    // Runs the lambda body selected by kind.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runCloseInAppPush(this);
                return;
            case 1:
                runI18nUpdate(this);
                return;
            case 2:
                runRecordExposure(this);
                return;
            case 3:
                runSurveyRetime(this);
                return;
            default:
                return;
        }
    }
}
