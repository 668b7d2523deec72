/*
 * Loading dialog built from a Context with theme R.style.xu and layout R.layout.esk; onCreate
 * finds the LoadingDotsView and turns off cancelling on an outside touch. show() wraps the base
 * show in the interceptor's before and after calls and then starts the dots animation, and
 * dismiss() stops the animation after the base dismiss. There is no owner or already-showing
 * check, so every show() call goes through the hook.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.tiktok.lite.R;

public final class HookedSimpleDialog extends BaseDialog3 {
    public LoadingDotsView stateView;

    public HookedSimpleDialog(Context context) {
        super(context, R.style.xu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esk);
        stateView = (LoadingDotsView) findViewById(R.id.y_e);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // The global dialog hook may intercept the call to show()
        HookExtraInfo extraInfo = new HookExtraInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhmcbMncIcHP7x2K2oEL8NsQIKFcCr5QkruoydYWUw1PhcIym4boF4UhpsnrJ32z83Eg==",
                null);
        MethodInterceptor interceptor = new MethodInterceptor();
        Object[] args = new Object[0];
        MethodSignatureInfo signature = new MethodSignatureInfo(false, "()V", extraInfo);
        // An intercepted call skips super.show() and reports false to afterInvoke; a call that is
        // let through shows the dialog first and then reports true.
        if (interceptor.beforeInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args, "void", signature).intercepted) {
            interceptor.afterInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this, signature,
                    false);
        } else {
            super.show();
            interceptor.afterInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this, signature,
                    true);
        }
        if (stateView != null) stateView.startAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (stateView != null) stateView.stopAnimation();
    }
}
