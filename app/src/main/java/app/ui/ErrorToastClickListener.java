/*
 * Click listener that ignores the clicked view and always shows one fixed string resource as a
 * toast; reuse INSTANCE.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ErrorToastClickListener implements View.OnClickListener {

    public static final ErrorToastClickListener INSTANCE = new ErrorToastClickListener();

    @Override
    public final void onClick(View view) {
        ToastUtils.show(R.string.o7k);
    }
}
