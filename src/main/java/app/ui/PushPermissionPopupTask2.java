/*
 * Task that logs the popup context and then shows the push-permission popup on the current
 * activity. run wraps the work in TraceLogger begin and end calls. ExceptionFilter decides whether
 * a throwable from the popup code is swallowed or rethrown. All fields are fixed at construction;
 * useCtx, popupPage and ctx only feed the log line.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupGuideExp;
import com.ss.android.ugc.awemepushlib.manager.PushPermissionPopupManager;

public final class PushPermissionPopupTask2 implements Runnable {
    public final Activity ctx;
    public final Activity currentActivity;
    public final String popupPage;
    public final PushPermissionPopupManager manager;
    public final boolean useCtx;

    public PushPermissionPopupTask2(boolean z, String str, Activity activity, Activity activity2, PushPermissionPopupManager pushPermissionPopupManager) {
        this.useCtx = z;
        this.popupPage = str;
        this.ctx = activity;
        this.currentActivity = activity2;
        this.manager = pushPermissionPopupManager;
    }

    public final void showExplainBeforePermission2() {
        int i = OptimizerHelper.blackDenseRegionValue;
        // ctx may be null and is then logged as null, but currentActivity is dereferenced directly
        // and must be non-null.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("showExplainBeforePermission(isNUJ(useCtx): ").append(this.useCtx).append(", popupPage: ").append(this.popupPage).append(", ctx: ").append(this.ctx != null ? this.ctx.getLocalClassName() : null).append(", current: ").append(this.currentActivity.getLocalClassName()).append(')'));
        // The second argument is true only when the guide-and-mask experiment reports false.
        this.manager.showPushPermissionPopup(this.currentActivity, !PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask());
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PushPermissionPopupManager@8bac.doShowCombinedPushPermissionPopup$1$1$intercept$2");
        try {
            showExplainBeforePermission2();
        } catch (Throwable th) {
            // Only exceptions accepted by the filter are swallowed.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushPermissionPopupManager@8bac.doShowCombinedPushPermissionPopup$1$1$intercept$2");
    }
}
