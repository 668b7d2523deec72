/*
 * Shows the explain popup for the system push permission flow after a delay.
 * SystemExplainPopupHandler creates it, stores it on the manager and posts it with the threshold
 * delay. PushPermissionResultHandler removes it from the main handler when the user answers first.
 * run wraps showExplainPopup in trace markers and drops throwables that ExceptionFilter marks
 * ignorable.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.unifiedauth.manager.PushSystemPopupManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupGuideExp;

import java.lang.ref.WeakReference;

public final class ExplainPopupRunnable implements Runnable  {
    /**
     * Only this reference decides whether the popup is shown: if its referent is gone,
     * showExplainPopup does nothing. The activity and currentActivity fields are read only for the
     * log line.
     */
    public final WeakReference<Activity> activityRef;
    public final boolean isNuj;
    public final String popupPage;
    public final Activity activity;
    public final Activity currentActivity;
    public final PushSystemPopupManager popupManager;

    public ExplainPopupRunnable(
            WeakReference<Activity> activityRef,
            boolean isNuj,
            String popupPage,
            Activity activity,
            Activity currentActivity,
            PushSystemPopupManager popupManager
    ) {
        this.activityRef = activityRef;
        this.isNuj = isNuj;
        this.popupPage = popupPage;
        this.activity = activity;
        this.currentActivity = currentActivity;
        this.popupManager = popupManager;
    }

    public final void showExplainPopup() {
        Activity activity2 = activityRef.get();
        if (activity2 != null) {
            boolean isNuj = this.isNuj;
            String popupPage = this.popupPage;
            Activity activity3 = this.activity;
            Activity currentActivity = this.currentActivity;
            PushSystemPopupManager pushSystemPopupManager = this.popupManager;
            UniAuthLog.logInfo("[Push-Sys]");
            // currentActivity is dereferenced without a null check, so it must be non-null
            // whenever the weak referent is still alive; activity may be null and then logs as
            // null.
            StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("showExplainBeforePermission(isNUJ(useCtx): ").append(isNuj).append(", popupPage: ").append(popupPage).append(", ctx: ").append((Object) (activity3 == null ? null : activity3.getLocalClassName())).append(", current: ").append((Object) currentActivity.getLocalClassName()).append(')'));
            UniAuthLog.logInfo("[Push-Sys]");
            // The second argument is true only when the guide-and-mask experiment is off.
            pushSystemPopupManager.showExplainPopup(activity2, !PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask());
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("PushSystemPopupManager@7f1a.doShowCombinedPushPermissionPopup$1$1$intercept$2");
        try {
            showExplainPopup();
        } catch (Throwable th) {
            // An ignorable throwable is dropped and TraceLogger.end still runs; any other
            // throwable is rethrown before end is reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushSystemPopupManager@7f1a.doShowCombinedPushPermissionPopup$1$1$intercept$2");
    }
}
