/*
 * Coroutine body that shows an error message from the profile edit fragment as a toast. It stops
 * early when the fragment's view is no longer valid. Otherwise it hides the social link view, then
 * anchors the toast to the last fragment in the activity's support fragment manager. invoke builds
 * a new instance through create and runs it with Unit, and the body never suspends.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment$bindTwitterError$1")
public final class BindTwitterErrorCoroutine extends SuspendLambda implements Function2 {
    public final String errorMessage;
    public final ProfileEditFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((BaseContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileEditFragment@18c.bindTwitterError$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows the failure carried in result, if any, before touching the fragment.
        ResultUtils.throwOnFailure(result);
        // Returns before any view work once the fragment view is gone, and closes the trace
        // section on this path too so begin and end stay paired.
        if (!this.fragment.isViewValid()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ProfileEditFragment@18c.bindTwitterError$1");
            return unit;
        }
        // Runs before the activity check, so the social link view is hidden even when no toast can
        // be shown.
        this.fragment.hideSocialLinkView(false);
        HostActivity activity = this.fragment.getActivity();
        // With no activity, or with an empty fragment list, no toast is shown.
        if (activity != null) {
            String message = this.errorMessage;
            // The anchor index is size - 1, so with three fragments the toast is built on the
            // fragment at index 2.
            int size = activity.getSupportFragmentManager().getFragments().size();
            if (size > 0) {
                // Show the error on the top-most fragment
                Fragment topFragment = ListProtector.get(activity.getSupportFragmentManager().getFragments(), size - 1);
                ToastBuilder toastBuilder = new ToastBuilder(topFragment);
                toastBuilder.setText(message);
                toastBuilder.show();
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("ProfileEditFragment@18c.bindTwitterError$1");
        return unit2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The constructor takes the fragment first and the message second, the reverse of the
        // field order.
        return (Continuation) new BindTwitterErrorCoroutine(this.fragment, this.errorMessage, (Continuation) continuation);
    }

    public BindTwitterErrorCoroutine(ProfileEditFragment profileEditFragment, String str, Continuation<? super BindTwitterErrorCoroutine> continuation) {
        super(2, continuation);
        this.fragment = profileEditFragment;
        this.errorMessage = str;
    }
}
