/*
 * Dialog for the manage-my-account screen that shows a loading animation view. Both show and
 * dismiss do nothing once the owner activity is gone or finishing. show runs through a global hook
 * that can intercept the real show, and the loading animation starts in either case.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 账号管理页使用的对话框
 */
public final class ManageMyAccountDialog extends PopupDialog2 {

    /**
     * Assigned in onCreate. Stays null until then, which is why show and dismiss check it.
     */
    public AnimationHelper4 bindingView;

    public ManageMyAccountDialog(I18nSettingManageMyAccountActivity activity) {
        super(activity, R.style.aap);
        // Records the owner so that show and dismiss can check whether it is finishing.
        setOwnerActivity(activity);
    }
    /**
     * 关闭
     */
    @Override
    public void dismiss() {
        // When the owner is gone or finishing, nothing happens at all, and the animation view is
        // not hidden either.
        if (getOwnerActivity() == null || getOwnerActivity().isFinishing()) {
            return;
        }
        try {
            // If super.dismiss throws, the exception is swallowed and the animation view is still
            // hidden.
            super.dismiss();
        } catch (Exception e) {
            // 忽略 dismiss 时的异常
        }

        if (bindingView != null) {
            ViewUtils2.setVisibility(bindingView, View.GONE);
        }
    }

    /**
     * 初始化布局
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bnf);

        bindingView = findViewById(R.id.vee);
        bindingView.setBuilder(BuilderConfig.create(getContext()));
    }

    /**
     * 展示
     */
    @Override
    public void show() {
        // Unlike the styled variant, there is no isShowing check here, so a repeat call goes
        // through the hook again.
        if (getOwnerActivity() == null || getOwnerActivity().isFinishing()) {
            return;
        }

        // 通过全局 hook 调用 show，被拦截时不再调用 super.show()
        HookToken token = new HookToken("dzBzEgAjS8/YVFkiQFyNY/5YoWZcri75MvD2FeQZEahzdokI2ImXs4d3j9TrR9yWTcDe", null);
        MethodHook hook = new MethodHook();
        Object[] args = new Object[0];
        HookMethodInfo info = new HookMethodInfo(false, "()V", token);
        // If before() reports interception, super.show is skipped and after() gets false.
        // Otherwise the dialog is shown and after() gets true.
        if (hook.before(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args,
                "void", info).intercepted) {
            hook.after(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    info, false);
        } else {
            super.show();
            hook.after(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this,
                    info, true);
        }
        // This runs even when the show was intercepted, as long as onCreate has set the view.
        if (bindingView != null) {
            bindingView.startLoading();
            bindingView.showLoading();
        }
    }
}
