/*
 * Reacts to the answer to the notification permission request. It cancels any pending delayed
 * explain popup, then classifies the outcome from two inputs: the state of the first
 * PermissionResult2 and a fresh POST_NOTIFICATIONS check on the activity. From these it fills the
 * status event with button text, reason and a granted flag, calls handlePopupResult on the manager
 * in some branches, and reports a boolean to the optional callback. Finally it adds timing and
 * count parameters and sends the event. startTime is the origin for both the threshold test and
 * timestamp_diff.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService;
import com.ss.android.ugc.aweme.unifiedauth.manager.PushSystemPopupManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupTimeThresholdExp;
import com.ss.android.ugc.aweme.unifiedauthapi.mob.PushPermissionStatusEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushPermissionResultHandler implements RequestListener2 {
    public final PushSystemPopupManager popupManager;
    public final Activity activity;
    public final Function1<Boolean, Unit> callback;
    public final boolean isNuj;
    public final boolean isFirstStart;
    public final PushPermissionStatusEvent statusEvent;
    /**
     * Holder whose element is a millisecond timestamp from System.currentTimeMillis; it is only
     * read here, once for the threshold test and once when the event is sent.
     */
    public final ElapsedTime startTime;
    public final boolean hasGuide;
    public final boolean hasMask;
    public final boolean isWithCover;
    public final boolean showPopup;

    public PushPermissionResultHandler(
            PushSystemPopupManager popupManager,
            Activity activity,
            Function1<? super Boolean, Unit> callback,
            boolean isNuj,
            boolean isFirstStart,
            PushPermissionStatusEvent statusEvent,
            ElapsedTime startTime,
            boolean hasGuide,
            boolean hasMask,
            boolean isWithCover,
            boolean showPopup
    ) {
        this.popupManager = popupManager;
        this.activity = activity;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.isNuj = isNuj;
        this.isFirstStart = isFirstStart;
        this.statusEvent = statusEvent;
        this.startTime = startTime;
        this.hasGuide = hasGuide;
        this.hasMask = hasMask;
        this.isWithCover = isWithCover;
        this.showPopup = showPopup;
    }

    /**
     * A cancellation leaves the event unsent and the callback uninvoked.
     */
    @Override
    public void onCanceled() {
    }

    @Override
    public void onPermissionResult(PermissionResult2... permissionResults) {
        // Removing the stored runnable from the main handler stops a delayed explain popup from
        // appearing after the user has answered; the field itself is read but not cleared here.
        ExplainPopupRunnable explainPopupRunnable = this.popupManager.explainPopupRunnable;
        if (explainPopupRunnable != null) {
            MainHandlerProvider3.getMainHandler().removeCallbacks(explainPopupRunnable);
        }
        activity.runOnUiThread(new ARunnableS101S0100000_16(this.popupManager, 12));
        // Every read of permissionResults[0] assumes at least one result; an empty array throws
        // ArrayIndexOutOfBoundsException here, before the event is touched.
        StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("PowerPermissions() - onResult(").append(permissionResults[0].state).append(')'));
        UniAuthLog.logInfo("[Push-Sys]");
        Context requireContext = ViewUtils5.requireContext(AppContextHolder20.getContext());
        // Read after the request returns, so this reflects the permission as now held, which can
        // be true even when the reported state is not GRANTED; the branches below test both
        // separately.
        boolean hasNotificationPermissionAfterRequest = ViewUtils5.hasPermission(activity, "android.permission.POST_NOTIFICATIONS");
        boolean wasGranted = permissionResults[0].state == PermissionState.GRANTED;
        // The four-way split runs only when isNuj is false and isFirstStart is true. Every other
        // combination goes to the last branch, which records and passes the actual grant state.
        if (!isNuj && isFirstStart) {
            // Not granted, and the user answered only after the time threshold had passed
            boolean deniedAfterThreshold = false;
            // The threshold test runs only when the permission is not held; if it is held,
            // deniedAfterThreshold stays false and the later branches decide.
            if (!hasNotificationPermissionAfterRequest) {
                long currentTimestamp = System.currentTimeMillis();
                ElapsedTime elapsedTime = this.startTime;
                long elapsedTime2 = currentTimestamp - elapsedTime.element;
                PushPermissionPopupTimeThresholdExp popupTimeThresholdExp = PushPermissionPopupTimeThresholdExp.INSTANCE;
                // Example: start at 10000 ms, now 14500 ms, threshold 3000 ms gives 4500 > 3000,
                // so a non-GRANTED state takes this branch; at 12000 ms (2000 elapsed) it does
                // not. Being exactly at the threshold does not count, because the test is strict.
                deniedAfterThreshold = elapsedTime2 > popupTimeThresholdExp.getThresholdInMs() && !wasGranted;
            }

            // Because deniedAfterThreshold requires !wasGranted, the switch here only meets
            // THIS_OPERATION_NOT_PERMITTED or DENIED_PERMANENT; even so, the branch records
            // granted as 1 and passes true to the callback.
            if (deniedAfterThreshold) {
                PushPermissionPopupTimeThresholdExp popupTimeThresholdExp = PushPermissionPopupTimeThresholdExp.INSTANCE;
                StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("Popup this time, user click delay(").append(popupTimeThresholdExp.getThresholdInMs()).append(')'));
                UniAuthLog.logInfo("[Push-Sys]");
                switch (permissionResults[0].state) {
                    case GRANTED:
                        statusEvent.setButtonText("Allow");
                        statusEvent.setReason("granted");
                        IUnKnownOwnershipBusinessOuterService unknownOwnershipService = (IUnKnownOwnershipBusinessOuterService) popupManager.ownershipServiceLazy.getValue();
                        if (unknownOwnershipService != null) {
                            unknownOwnershipService.onPushAllowed(requireContext);
                        }
                        break;

                    case THIS_OPERATION_NOT_PERMITTED:
                        statusEvent.setButtonText("Don't allow");
                        statusEvent.setReason("this_operation_not_permitted");
                        break;

                    case DENIED_PERMANENT:
                        statusEvent.setButtonText("Don't allow");
                        statusEvent.setReason("denied_permanent");
                        break;

                    default:
                        // Any state other than the three handled ones throws
                        // NoWhenBranchException, so the event is never sent on that path.
                        throw new NoWhenBranchException();
                }
                statusEvent.setGranted(1);

                UniAuthLog.logInfo("[Push-Sys]");
                // The first argument is true when either a guide or a mask was in use.
                popupManager.handlePopupResult(hasGuide || hasMask, isWithCover, showPopup);

                Function1<Boolean, Unit> function1 = callback;
                if (function1 != null) {
                    function1.invoke(true);
                }
            } else if (wasGranted) {
                UniAuthLog.logInfo("[Push-Sys]");
                statusEvent.setButtonText("Allow");
                statusEvent.setReason("granted");
                IUnKnownOwnershipBusinessOuterService unknownOwnershipService1 = (IUnKnownOwnershipBusinessOuterService) this.popupManager.ownershipServiceLazy.getValue();
                if (unknownOwnershipService1 != null) {
                    unknownOwnershipService1.onPushAllowed(requireContext);
                }
                statusEvent.setGranted((hasNotificationPermissionAfterRequest || wasGranted) ? 1 : 0);
                UniAuthLog.logInfo("[Push-Sys]");
                this.popupManager.handlePopupResult(hasGuide || hasMask, isWithCover, showPopup);
                Function1<Boolean, Unit> cb = callback;
                if (cb != null) { cb.invoke(true); }
            } else if (hasNotificationPermissionAfterRequest) {
                UniAuthLog.logInfo("[Push-Sys]");
                switch (permissionResults[0].state) {
                    case GRANTED:
                        statusEvent.setButtonText("Allow");
                        statusEvent.setReason("granted");
                        IUnKnownOwnershipBusinessOuterService unknownOwnershipService = (IUnKnownOwnershipBusinessOuterService) popupManager.ownershipServiceLazy.getValue();
                        if (unknownOwnershipService != null) {
                            unknownOwnershipService.onPushAllowed(requireContext);
                        }
                        break;

                    case THIS_OPERATION_NOT_PERMITTED:
                        statusEvent.setButtonText("Don't allow");
                        statusEvent.setReason("this_operation_not_permitted");
                        break;


                    case DENIED_PERMANENT:
                        statusEvent.setButtonText("Don't allow");
                        statusEvent.setReason("denied_permanent");
                        break;

                    default:
                        throw new NoWhenBranchException();
                }

                statusEvent.setGranted((hasNotificationPermissionAfterRequest || wasGranted) ? 1 : 0);

                UniAuthLog.logInfo("[Push-Sys]");
                popupManager.handlePopupResult(hasGuide || hasMask, isWithCover, showPopup);

                Function1<Boolean, Unit> function1 = callback;
                if (function1 != null) {
                    function1.invoke(true);
                }
            } else {
                // Reached when neither the reported state nor the current check shows the
                // permission. granted evaluates to 0, handlePopupResult is not called and the
                // callback gets false; the GRANTED case cannot occur here.
                UniAuthLog.logInfo("[Push-Sys]");
                switch (permissionResults[0].state) {
                    case GRANTED:
                        statusEvent.setButtonText("Allow");
                        statusEvent.setReason("granted");
                        IUnKnownOwnershipBusinessOuterService unknownOwnershipService = (IUnKnownOwnershipBusinessOuterService) popupManager.ownershipServiceLazy.getValue();
                        if (unknownOwnershipService != null) {
                            unknownOwnershipService.onPushAllowed(requireContext);
                        }
                        break;

                    case THIS_OPERATION_NOT_PERMITTED:
                        statusEvent.setButtonText("Don't allow");
                        statusEvent.setReason("this_operation_not_permitted");
                        break;

                    case DENIED_PERMANENT:
                        statusEvent.setButtonText("Don't allow");
                        statusEvent.setReason("denied_permanent");
                        break;
                    default:
                        throw new NoWhenBranchException();
                }
                statusEvent.setGranted((hasNotificationPermissionAfterRequest || wasGranted) ? 1 : 0);

                Function1<Boolean, Unit> cb = callback;
                if (cb != null) {
                    cb.invoke(false);
                }
            }
        } else {
            // This path covers isNuj, or not being the first start. handlePopupResult is not
            // called, and granted reflects whether the permission is now held.
            UniAuthLog.logInfo("[Push-Sys]");
            switch (permissionResults[0].state) {
                case GRANTED:
                    statusEvent.setButtonText("Allow");
                    statusEvent.setReason("granted");
                    IUnKnownOwnershipBusinessOuterService unknownOwnershipService = (IUnKnownOwnershipBusinessOuterService) popupManager.ownershipServiceLazy.getValue();
                    if (unknownOwnershipService != null) {
                        unknownOwnershipService.onPushAllowed(requireContext);
                    }
                    break;

                case THIS_OPERATION_NOT_PERMITTED:
                    statusEvent.setButtonText("Don't allow");
                    statusEvent.setReason("this_operation_not_permitted");
                    break;

                case DENIED_PERMANENT:
                    statusEvent.setButtonText("Don't allow");
                    statusEvent.setReason("denied_permanent");
                    break;

                default:
                    throw new NoWhenBranchException();
            }
            // granted combines both sources, so a non-GRANTED state with the permission now held
            // still reports true to the callback.
            boolean granted = hasNotificationPermissionAfterRequest || wasGranted;
            statusEvent.setGranted(granted ? 1 : 0);
            Function1<Boolean, Unit> cb = callback;
            if (cb != null) {
                cb.invoke(granted);
            }
        }

        // Runs after every branch that does not throw; the elapsed time is measured again here, so
        // it includes the time spent in the branches above.
        EventBuilder17 event = statusEvent;
        long currentTimestamp = System.currentTimeMillis();
        // The cast keeps only the low 32 bits of the millisecond difference, so a difference above
        // 2147483647 ms (about 24.8 days) would wrap.
        event.addParam((int)(currentTimestamp - startTime.element), "timestamp_diff");
        event.addParam(PopupCounter.getCount(), "pop_up_count");
        event.send();
    }
}
