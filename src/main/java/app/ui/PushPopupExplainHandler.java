/*
 * Handles the explain step of a push permission request for PushPermissionPopupManager. It tags
 * the status event with popup metadata, may call handlePopupResult, then branches on the first
 * result's state. GRANTED lets the request chain proceed. The two denied states may show an
 * explain popup, either at once or through a PushPermissionPopupTask2 that is stored on the
 * manager and posted with the experiment's threshold delay, and then skip the chain. When no chain
 * is given, every branch gives the callback false.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupGuideExp;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupTimeThresholdExp;
import com.ss.android.ugc.aweme.unifiedauthapi.mob.PushPermissionStatusEvent;
import com.ss.android.ugc.awemepushlib.manager.PushPermissionPopupManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushPopupExplainHandler extends ExplainPopupCallback {
    public final PushPermissionStatusEvent statusEvent;
    public final boolean isNuj;
    public final boolean isSecondary;
    public final String popupPage;
    /**
     * Holds the int count passed to the constructor, sent unchanged as is_first_start.
     */
    public final int isFirstStart;
    public final boolean hasGuide;
    public final boolean hasMask;
    public final PushPermissionPopupManager popupManager;
    public final boolean isWithCover;
    public final boolean showPopup;
    public final Function1<Boolean, Unit> callback;
    public final Activity activity;
    public final Activity currentActivity;
    public final boolean shouldShowPopup;
    public final ElapsedTime startTime;

    public PushPopupExplainHandler(
            PushPermissionStatusEvent statusEvent,
            boolean isNuj,
            boolean isSecondary,
            String popupPage,
            int count,
            boolean hasGuide,
            boolean hasMask,
            PushPermissionPopupManager popupManager,
            boolean isWithCover,
            boolean showPopup,
            Function1<? super Boolean, Unit> callback,
            Activity activity,
            Activity currentActivity,
            boolean shouldShowPopup,
            ElapsedTime elapsedTime
    ) {
        this.statusEvent = statusEvent;
        this.isNuj = isNuj;
        this.isSecondary = isSecondary;
        this.popupPage = popupPage;
        this.isFirstStart = count;
        this.hasGuide = hasGuide;
        this.hasMask = hasMask;
        this.popupManager = popupManager;
        this.isWithCover = isWithCover;
        this.showPopup = showPopup;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.activity = activity;
        this.currentActivity = currentActivity;
        this.shouldShowPopup = shouldShowPopup;
        this.startTime = elapsedTime;
    }

    @Override
    public void onShowExplain(RequestChain requestChain, PermissionResult2... permissionResults) {
        // The value comes from the guide-and-mask experiment, not from the isWithCover field,
        // which only feeds handlePopupResult.
        statusEvent.addParam(PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask() ? 1 : 0, "is_with_cover");
        // Example: isNuj true gives 1 whatever isSecondary is; isNuj false with isSecondary true
        // gives 2; both false gives 3.
        statusEvent.addParam(isNuj ? 1 : (isSecondary ? 2 : 3), "popup_type");
        if (popupPage != null) {
            statusEvent.addParam(popupPage, "popup_page");
        }
        statusEvent.addParam(isFirstStart, "is_first_start");
        // handlePopupResult is skipped only when a mask is used without a guide (hasGuide false,
        // hasMask true).
        if (hasGuide || !hasMask) {
            int blackDenseRegion = OptimizerHelper.blackDenseRegionValue;
            popupManager.handlePopupResult(isNuj || isSecondary, isWithCover, showPopup);
        }
        // Reads permissionResults[0], so at least one result must be supplied.
        switch (permissionResults[0].state) {
            case GRANTED: {
                statusEvent.setResult("granted");
                int blackDenseRegion = OptimizerHelper.blackDenseRegionValue;
                // A non-null chain takes precedence and the callback is then not invoked; without
                // a chain, even GRANTED reports false.
                if (requestChain != null) {
                    requestChain.proceed();
                    return;
                }
                Function1<Boolean, Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke(false);
                    return;
                }
                break;
            }
            case THIS_OPERATION_NOT_PERMITTED: {
                statusEvent.setResult("this_operation_not_permitted");
                int blackDenseRegion = OptimizerHelper.blackDenseRegionValue;
                // currentActivity is dereferenced here without a null check, so it must be
                // non-null on this path, while activity may be null.
                StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("showExplainBeforePermission(isNUJ(useCtx): ").append(isNuj).append(", popupPage: ").append(popupPage).append(", ctx: ").append((Object) (activity == null ? null : activity.getLocalClassName())).append(", current: ").append((Object) currentActivity.getLocalClassName()).append(')'));
                // shouldShowPopup gates only the popup; the chain is skipped, or the callback told
                // false, either way.
                if (shouldShowPopup) {
                    popupManager.showExplainPopup(currentActivity, !PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask());
                }
                if (requestChain != null) {
                    requestChain.skip();
                    return;
                }
                Function1<Boolean, Unit> callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke(false);
                    return;
                }
                break;
            }
            case DENIED_PERMANENT: {
                statusEvent.setResult("denied_permanent");
                int blackDenseRegion = OptimizerHelper.blackDenseRegionValue;
                // Writes the current time into the ElapsedTime passed in, so any holder of the
                // same instance measures elapsed time from this moment.
                startTime.element = System.currentTimeMillis();
                if (shouldShowPopup) {
                    // With a mask, the popup is deferred: the task is kept in the manager's
                    // explainPopupTask and passed to ViewUtils5.postDelayed with the threshold, so
                    // it can later be found through the manager. Without a mask, the popup is
                    // shown at once.
                    if (hasMask) {
                        PushPermissionPopupManager pushPermissionPopupManager = popupManager;
                        PushPermissionPopupTask2 explain_popup_task = new PushPermissionPopupTask2(isNuj, popupPage, activity, currentActivity, pushPermissionPopupManager);
                        pushPermissionPopupManager.explainPopupTask = explain_popup_task;
                        Handler mainHandler = MainHandlerProvider3.getMainHandler();
                        ViewUtils5.postDelayed(PushPermissionPopupTimeThresholdExp.INSTANCE.getThresholdInMs(), mainHandler, explain_popup_task);
                    } else {
                        StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("showExplainBeforePermission(isNUJ(useCtx): ").append(isNuj).append(", popupPage: ").append(popupPage).append(", ctx: ").append((Object) (activity == null ? null : activity.getLocalClassName())).append(", current: ").append((Object) (currentActivity == null ? null : currentActivity.getLocalClassName())).append(')'));
                        popupManager.showExplainPopup(currentActivity, !PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask());
                    }
                }
                if (requestChain != null) {
                    requestChain.skip();
                    return;
                }
                Function1<Boolean, Unit> callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke(false);
                    return;
                }
                break;
            }
            default:
                // An unknown state throws NoWhenBranchException after the event parameters have
                // already been added, and neither the chain nor the callback is reached.
                throw new NoWhenBranchException();
        }
    }
}
