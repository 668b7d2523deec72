/*
 * Activity-owned loading dialog that shows a LoadingDotsView from R.layout.e65 while it is open.
 * show() returns early when the dialog is already showing or the owner is missing or finishing.
 * Otherwise it runs the real show only if the interceptor's beforeInvoke does not claim the call,
 * reports the outcome to afterInvoke, and then reveals and starts the dots. dismiss() applies the
 * same owner check, ignores errors from the base dismiss, and then stops and hides the dots.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.tiktok.lite.R;

public final class HookedOwnerDialog extends BaseDialog3 {
    public LoadingDotsView stateView;

    public HookedOwnerDialog(Activity activity) {
        super(activity, R.style.aap);
        // Keeping the owner lets show() and dismiss() test whether the activity is finishing.
        setOwnerActivity(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.e65);
        stateView = (LoadingDotsView) findViewById(R.id.fyf);
    }

    @Override
    public void show() {
        // Returning while the dialog is showing stops a repeat call from running the hook again
        // and restarting the animation.
        if (isShowing()) return;
        Activity activity = getOwnerActivity();
        if (activity == null || activity.isFinishing()) return;
        // The global dialog hook may intercept the call to show()
        HookExtraInfo extraInfo = new HookExtraInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHK2SaUTpnD2k9iUtTvZ2PoxyO+JTRfg5hEGPPrPJCIvCBfnfdaz3XwP93WEA==",
                null);
        MethodInterceptor interceptor = new MethodInterceptor();
        Object[] args = new Object[0];
        MethodSignatureInfo signature = new MethodSignatureInfo(false, "()V", extraInfo);
        if (interceptor.beforeInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args,
                "void", signature).intercepted) {
            interceptor.afterInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    signature, false);
        } else {
            super.show();
            interceptor.afterInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    signature, true);
        }
        // Runs whether or not show was intercepted, once the view has been created. 0 and 8 are
        // the View.VISIBLE and View.GONE values.
        if (stateView == null) return;
        ViewUtils5.setVisibility(stateView, 0);
        stateView.startAnimation();
    }

    @Override
    public void dismiss() {
        Activity activity = getOwnerActivity();
        // While the owner is null or finishing, the dialog is left as it is and the dots view
        // keeps its state.
        if (activity == null || activity.isFinishing()) return;
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
        if (stateView == null) return;
        stateView.stopAnimation();
        ViewUtils5.setVisibility(stateView, 8);
    }
}
