/*
 * Handles the result of a purchase started from the subscription notification prompt. Both
 * outcomes clear the shared payingState, which lets PromptAction accept another click. On success
 * it dismisses the sheet, opens the welcome prompt, refreshes the compliance settings, marks the
 * personalization state and records success in the shared flag.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationViewModel;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class PaymentResultCallback implements FailureCallback {
    /**
     * Mutable holder shared with the code that builds the sheet, so the sheet set there can be
     * dismissed here; element may be null.
     */
    public final ObjectRef<TuxSheet> sheetHolder;
    public final Activity activity;
    public final DismissCallback2 dismissCallback;
    /**
     * Set to true on success only. A SubscriptionDismissListener given the same holder then skips
     * its "not purchased" reporting.
     */
    public final BooleanRef resultFlag;

    public PaymentResultCallback(ObjectRef<TuxSheet> sheetHolder, Activity activity, DismissCallback2 dismissCallback, BooleanRef resultFlag) {
        this.sheetHolder = sheetHolder;
        this.activity = activity;
        this.dismissCallback = dismissCallback;
        this.resultFlag = resultFlag;
    }

    @Override
    public void onSuccess() {
        ((MutableValueState<Boolean>) SubscriptionNotificationPrompt.payingState).setValue(false);
        // The purchase sheet is dismissed before the welcome prompt is launched; when no sheet was
        // stored, only the launch happens.
        DialogFragment ref = sheetHolder.element;
        if (ref != null) {
            ref.dismiss();
        }
        String pageId = SubscriptionNotificationPrompt._pnsPageId;
        Activity activity = this.activity;
        DismissCallback2 callback = this.dismissCallback;
        // The welcome page comes from the cached subscription and is null when no subscription is
        // cached.
        AdFreeSubscription subscription = SubscriptionNotificationPrompt.adFreeSubscription;
        SubscriptionPromptLauncher.launch(activity, 1, callback, subscription != null ? subscription.getCompletePaymentWelcomePage() : null);
        ComplianceServiceProvider.getComplianceSettingsService().refresh(null, 0);
        // The personalization model is optional; when it is present it is set to state 2.
        PersonalizationViewModel vm = SubscriptionNotificationPrompt.personalizationViewModel;
        if (vm != null) {
            vm.updateSubscriptionState(2);
        }
        // Set last, after every other success step has run.
        resultFlag.element = true;
    }

    /**
     * Failure only clears payingState and leaves resultFlag false, so the sheet stays open and a
     * later dismissal still reports.
     */
    @Override
    public void onFail() {
        ((MutableValueState<Boolean>) SubscriptionNotificationPrompt.payingState).setValue(false);
    }
}
