/*
 * Singleton click listener that ignores the clicked view and shows the same fixed toast on every
 * click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowToastOnClickListener implements View.OnClickListener {
    public static final ShowToastOnClickListener INSTANCE = new ShowToastOnClickListener();

    @Override
    public final void onClick(View it) {
        ToastUtils.showToast(R.string.njr);
    }
}
