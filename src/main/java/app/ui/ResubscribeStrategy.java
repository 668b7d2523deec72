/*
 * Handles a resubscribe pre-check result and resumes the coroutine waiting on it. It picks the
 * result for iapId, otherwise the first one, and if its items include RESIGN_UP it resumes with
 * that result and reports pre-check success. Otherwise it logs, reports a pay result, shows a
 * package dialog for templateId with a scene matching the status, reports a pre-check failure and
 * resumes with null. The activity is held weakly, so the pay report can get a null context and the
 * dialog is skipped once the activity is gone.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class ResubscribeStrategy implements ParamsCallback3 {
    public final String iapId;

    public final Continuation<IapSubPreCheckResult> continuation;

    public final long startTime;

    public final SubscribePurchaseReporter reporter;

    public final WeakReference<Activity> activityRef;

    public final long templateId;

    public ResubscribeStrategy(String str, CancellableContinuation cancellableContinuation, long j, SubscribePurchaseReporter subscribePurchaseReporter, WeakReference weakReference, long j2) {
        this.iapId = str;
        this.continuation = cancellableContinuation;
        this.startTime = j;
        this.reporter = subscribePurchaseReporter;
        this.activityRef = weakReference;
        this.templateId = j2;
    }

    @Override
    public final void onPreCheckResult(Map<String, IapSubPreCheckResult> map) {
        // When iapId has no entry, the first value of the map is used instead; a null result takes
        // the failure path with default values.
        IapSubPreCheckResult iapSubPreCheckResult = map.get(iapId);
        if (iapSubPreCheckResult == null) {
            iapSubPreCheckResult = ListUtils17.firstOrNull(map.values());
        }
        int errorCode = 0;
        if (iapSubPreCheckResult != null) {
            List<PackageItem> list = iapSubPreCheckResult.items;
            // Only RESIGN_UP makes the result usable; a null item list, or a list without it,
            // fails even when the status itself is a success.
            if (list != null && list.contains(PackageItem.RESIGN_UP)) {
                Continuation<IapSubPreCheckResult> cont = continuation;
                cont.resumeWith(iapSubPreCheckResult);
                long duration = System.currentTimeMillis() - startTime;
                String sourceTag = reporter.sourceTag;
                SubscriptionTracker.reportIapPrecheckSuccess(duration, "recover_sub", sourceTag);
                return;
            }
        }
        // Example log text for a null result: "resub precheck failed, null 0 null"; otherwise the
        // status value and the message are appended.
        StringBuilder builder = StringBuilderPool.acquire().append("resub precheck failed, ");
        PreCheckStatus2 status;
        Integer statusValue;
        if (iapSubPreCheckResult != null && (status = iapSubPreCheckResult.preCheckResult) != null) {
            statusValue = status.getValue();
        } else {
            statusValue = null;
        }
        ALogger.i("ResubscribeStrategy",
                StringBuilderPool.release(builder.append(statusValue).append(" 0 ").append(iapSubPreCheckResult != null ? iapSubPreCheckResult.message : null)));
        SubscribePurchaseReporter subscribePurchaseReporter = reporter;
        // The pay-result report sends type 3, the status value (or -1), 0, and an exception that
        // wraps the result message.
        Map extra = MapUtilsKt.emptyMap();
        Context context = activityRef.get();
        PreCheckStatus2 reportStatus;
        int value;
        if (iapSubPreCheckResult != null && (reportStatus = iapSubPreCheckResult.preCheckResult) != null) {
            value = reportStatus.getValue();
        } else {
            value = -1;
        }
        SubscribePurchaseReporter.reportPayResult(subscribePurchaseReporter, extra, context, 3, value, 0, new Exception(iapSubPreCheckResult != null ? iapSubPreCheckResult.message : null));
        // The three mismatch statuses each choose a specific dialog scene; any other status, a
        // null status or a null result shows the unknown pre-check scene.
        SpecialScene specialScene;
        if (iapSubPreCheckResult != null) {
            PreCheckStatus2 sceneStatus = iapSubPreCheckResult.preCheckResult;
            if (sceneStatus != null) {
                switch (sceneStatus) {
                    case PRE_CHECK_ACCOUNT_MISMATCH:
                        specialScene = SpecialScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT;
                        break;
                    case PRE_CHECK_STORE_ACCOUNT_MISMATCH:
                        specialScene = SpecialScene.INCORRECT_GP_ACCOUNT;
                        break;
                    case PRE_CHECK_PAYMENT_METHOD_MISMATCH:
                        specialScene = SpecialScene.INCORRECT_PAYMENT_CHANNEL;
                        break;
                    default:
                        specialScene = SpecialScene.INCORRECT_PRECHECK_UNKNOWN;
                        break;
                }
            } else {
                specialScene = SpecialScene.INCORRECT_PRECHECK_UNKNOWN;
            }
        } else {
            specialScene = SpecialScene.INCORRECT_PRECHECK_UNKNOWN;
        }
        // The activity is read again here, and the dialog appears only if it is still alive and
        // yields a fragment manager; the template id is passed as a decimal string.
        Context dialogContext = activityRef.get();
        if (dialogContext != null) {
            FragmentManager fragmentManager = HostPageUtil.getFragmentManager(dialogContext, false);
            if (fragmentManager != null) {
                long id = templateId;
                ServiceLocator26.get(ISubscribeService.class).getAnchorId();
                SubPackageDialogLauncher.show(fragmentManager, String.valueOf(id), specialScene);
            }
        }
        // When the status is missing, the failure report falls back to PRE_CHECK_UNKNOWN's value,
        // not the -1 sent to the pay-result report above.
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        PreCheckStatus2 failedStatus;
        int failedValue;
        if (iapSubPreCheckResult != null && (failedStatus = iapSubPreCheckResult.preCheckResult) != null) {
            failedValue = failedStatus.getValue();
        } else {
            failedValue = PreCheckStatus2.PRE_CHECK_UNKNOWN.getValue();
        }
        if (iapSubPreCheckResult != null) {
            IapError iapError = iapSubPreCheckResult.error;
            if (iapError != null) {
                IapErrorCode iapErrorCode = iapError.code;
                if (iapErrorCode != null) {
                    errorCode = iapErrorCode.getValue();
                }
            }
        }
        // Item names are lowercased by ResubTagNameMapper and joined with ", ", so PURCHASES and
        // PLAN_CHANGE give "purchases, plan_change"; no result or no list gives "".
        String message;
        String itemNames;
        if (iapSubPreCheckResult != null) {
            message = iapSubPreCheckResult.message;
            List<PackageItem> list = iapSubPreCheckResult.items;
            if (list != null) {
                itemNames = ListUtils17.joinToString$default(list, ", ", null, null, new ResubTagNameMapper(), 30);
                if (itemNames == null) {
                    itemNames = "";
                }
            } else {
                itemNames = "";
            }
        } else {
            message = null;
            itemNames = "";
        }
        String sourceTag = reporter.sourceTag;
        SubscriptionTracker.reportIapPrecheckFail(jCurrentTimeMillis, failedValue, errorCode, message, itemNames, "recover_sub", sourceTag);
        // Every failure branch ends here and the success branch returns early, so each call
        // resumes the continuation exactly once.
        Continuation<IapSubPreCheckResult> cont = continuation;
        cont.resumeWith(null);
    }
}
