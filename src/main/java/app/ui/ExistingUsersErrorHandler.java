/*
 * Error callback bound to a PaPromptFragmentForExistingUsers that reports a failure to the user
 * and then moves the surrounding prompt flow on. invoke takes its message from a
 * ServerErrorException or falls back to a string resource. It shows that message as a toast while
 * the fragment still has an activity, and logs the failure in one of two ways depending on
 * PaPromptSwitch. Last, it asks a PaPromptProcessFragment parent to proceed, so an error does not
 * stall the flow.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragmentForExistingUsers;
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptProcessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExistingUsersErrorHandler extends FunctionReferenceBase implements Function1 {
    public ExistingUsersErrorHandler(PaPromptFragmentForExistingUsers paPromptFragmentForExistingUsers) {
        // Arity 1 and the receiver fragment go to the base, along with the name and signature
        // strings of the referenced onError method.
        super(1, paPromptFragmentForExistingUsers, PaPromptFragmentForExistingUsers.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Throwable; any other type throws ClassCastException here.
        Throwable error = (Throwable) o;
        Fragment fragment = (Fragment) this.receiver;
        String errorMsg;
        if (error instanceof ServerErrorException) {
            errorMsg = ((ServerErrorException) error).getErrorMsg();
        } else {
            // Any other error starts with an empty message, so the fallback below always applies
            // to it.
            errorMsg = "";
        }
        // Fall back to the generic error text when the server gave none
        if (errorMsg.length() == 0) {
            errorMsg = fragment.getString(com.ss.android.ugc.tiktok.lite.R.string.suk);
        }
        // A detached fragment has no activity, so the toast is skipped, but logging and navigation
        // below still run.
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setText(errorMsg);
            toast.show();
        }
        // With the switch on, only a failure event is logged. Otherwise a close event and then a
        // result event with the flag true are logged.
        if (PaPromptSwitch.isEnabled()) {
            PaPromptEventLogger.reportFailure(PaPromptEventLogger.INSTANCE, "existing_pa_prompt_page");
        } else {
            PaPromptEventLogger.reportClose("existing_pa_prompt_page", null);
            PaPromptEventLogger.reportResult("existing_pa_prompt_page", null, true);
        }
        Fragment parentFragment = fragment.getParentFragment();
        // The flow advances only when the parent is a PaPromptProcessFragment, and a null parent
        // fails this check.
        if (parentFragment instanceof PaPromptProcessFragment) {
            ((PaPromptProcessFragment) parentFragment).proceedToNext();
        }
        return Unit.INSTANCE;
    }
}
