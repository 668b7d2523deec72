/*
 * A shared, stateless click listener that ignores the clicked view and shows one fixed string
 * resource as a toast.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 点击时弹出提示
 */
public final class ErrorToastClickListener2 implements View.OnClickListener {

    public static final ErrorToastClickListener2 INSTANCE = new ErrorToastClickListener2();

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(R.string.ve6);
    }
}
