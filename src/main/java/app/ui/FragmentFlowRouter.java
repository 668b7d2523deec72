/*
 * Shows a FlowStep2 request by replacing the host activity's container with the step's fragment
 * and pushing that change onto the back stack. Nothing happens if the activity reference has been
 * cleared, if the activity is not a HostActivity, or if the request yields no fragment.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class FragmentFlowRouter implements FlowRouter {
    @Override
    public boolean canHandle(FlowRequest request) {
        return request instanceof FlowStep2;
    }

    @Override
    public void route(FlowRequest request, WeakReference<Activity> activityRef) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Fragment fragment;
            if (request instanceof FlowStep2) {
                FlowStep2 step = (FlowStep2) request;
                fragment = step != null ? step.getFragment() : null;
            } else {
                fragment = null;
            }

            if ((activity instanceof HostActivity) && fragment != null) {
                FragmentManager fragmentManager = ((BaseFragmentActivity) activity).getSupportFragmentManager();
                int backStackCount = fragmentManager.LJJLIIIIJ();
                FragmentTransactionBuilder transaction = fragmentManager.LJIIJ();

                // Only animate when there is already a page on the back stack.
                if (backStackCount > 0) {
                    transaction.setCustomAnimations(R.anim.fx, R.anim.ad, R.anim.fv, R.anim.ae);
                }

                // The step's host data becomes the fragment's arguments, and it is set before the
                // transaction is committed.
                fragment.setArguments(request.getArgs().getData());
                // The request id becomes the fragment tag, for example create_password for
                // CreatePasswordFlowStep.
                transaction.replace(R.id.i4p, fragment, request.getId());
                // Adding the change to the back stack lets back navigation return to the previous
                // step.
                transaction.addToBackStack(null);
                transaction.commit();

                // Login fragments also get the ViewClickUtils setup with the activity.
                if (fragment instanceof BaseI18nLoginFragment) {
                    BaseI18nLoginFragment i18nFragment = (BaseI18nLoginFragment) fragment;
                    ViewClickUtils.applyTo(i18nFragment, activity);
                }
            }
        }
    }
}
