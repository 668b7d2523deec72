/*
 * Loading dialog tied to a host activity, which shows an animated LoadingDotsView while it is
 * open. onCreate inflates the layout and finds the dots view. show() does nothing when the dialog
 * is already showing or the owner activity is missing or finishing; otherwise it sends the real
 * show through a method interceptor's before and after calls. dismiss() applies the same owner
 * check, swallows errors from the base dismiss, and then hides the dots view.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.tiktok.lite.R;

public final class HookedActivityDialog extends BaseDialog3 {
    public LoadingDotsView stateView;

    public HookedActivityDialog(HostActivity activity) {
        super(activity, R.style.aap);
        // The owner is stored so that show() and dismiss() can check whether the activity is still
        // alive.
        setOwnerActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fam);
        // stateView stays null until onCreate runs, which Dialog does during the first real show.
        stateView = (LoadingDotsView) findViewById(R.id.fyf);
    }

    @Override
    public void show() {
        if (isShowing()) return;
        Activity owner = getOwnerActivity();
        if (owner == null || owner.isFinishing()) return;
        // The global dialog hook may intercept the call to show()
        HookExtraInfo extraInfo = new HookExtraInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtd4vH0jV94hmuD8fadhqivGxN1Wkvyt52reUBF3zTUw6A7IHqEgD4Fao=",
                null);
        MethodInterceptor interceptor = new MethodInterceptor();
        Object[] args = new Object[0];
        MethodSignatureInfo signature = new MethodSignatureInfo(false, "()V", extraInfo);
        // If beforeInvoke reports the call as intercepted, super.show() is skipped and afterInvoke
        // is passed false; otherwise the real show runs first and afterInvoke is passed true.
        if (interceptor.beforeInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args,
                "void", signature).intercepted) {
            interceptor.afterInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    signature, false);
        } else {
            super.show();
            interceptor.afterInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    signature, true);
        }
        // Runs whether or not show was intercepted, once the view has been created. 0 is View.VISIBLE.
        if (stateView != null) {
            ViewUtils5.setVisibility(stateView, 0);
            stateView.startAnimation();
        }
    }

    @Override
    public void dismiss() {
        Activity owner = getOwnerActivity();
        if (owner == null || owner.isFinishing()) return;
        // Errors from the base dismiss are swallowed so that the dots view is still set to 8,
        // which is View.GONE.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
        if (stateView != null) {
            ViewUtils5.setVisibility(stateView, 8);
        }
    }
}
