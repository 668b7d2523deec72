/*
 * Styled account dialog that starts a loading animation when shown. show returns early if the
 * dialog is already showing or the owner activity is gone or finishing, then runs through a global
 * hook that may block the real show. dismiss also checks the owner first, swallows errors, and
 * hides the animation view.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 带样式的对话框，展示时启动动画视图
 */
public final class ManageMyAccountStyledDialog extends PopupDialog2 {

    /**
     * Set in onCreate from R.id.vee. Null before that, so show and dismiss check it.
     */
    public AnimationHelper4 bindingView;

    public ManageMyAccountStyledDialog(HostActivity activity) {
        super(activity, R.style.wx);
        // The owner activity is what show and dismiss check before doing anything.
        setOwnerActivity(activity);
    }

    @Override
    public void dismiss() {
        Activity activity = getOwnerActivity();
        // A missing or finishing owner turns dismiss into a full no-op, and the view stays
        // visible.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // Exceptions from the base dismiss are dropped, so the animation view is still set to
            // GONE afterwards.
            super.dismiss();
        } catch (Exception ignored) {
            // 忽略 dismiss 时的异常
        }
        if (bindingView != null) {
            ViewUtils2.setVisibility(bindingView, View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dck);
        // The looked-up view gets a builder right away, so the layout must contain R.id.vee.
        bindingView = findViewById(R.id.vee);
        (bindingView == null ? null : bindingView).setBuilder(BuilderConfig.create(getContext()));
    }

    @Override
    public void show() {
        // Stops a second show from going through the hook again and restarting the loading
        // animation.
        if (isShowing()) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 通过全局 hook 调用 show，被拦截时不再调用 super.show()
        HookToken token = new HookToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhi8vBjokJR8ns1ry50ImszoW9UruCtTG4ifA=",
                null);
        MethodHook hook = new MethodHook();
        Object[] args = new Object[0];
        HookMethodInfo info = new HookMethodInfo(false, "()V", token);
        // If the hook intercepts, super.show is skipped and after() gets false. Otherwise after()
        // runs with true once the dialog is shown.
        if (hook.before(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args,
                "void", info).intercepted) {
            hook.after(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    info, false);
        } else {
            super.show();
            hook.after(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    info, true);
        }
        // The loading animation is started even if the hook blocked the show.
        if (bindingView != null) {
            bindingView.startLoading();
            bindingView.showLoading();
        }
    }
}
