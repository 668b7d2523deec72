/*
 * Back-press handler that shows a fixed string resource as a toast through the host dialog's
 * context, reading the context before the string.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class HostBackPressToastAlt implements BackPressHandler10 {
    public final GameDialog host;

    public HostBackPressToastAlt(GameDialog host) {
        this.host = host;
    }

    @Override
    public final void onBackPressed() {
        Context context = host.getContext();
        String str = DisplayUtils3.getStringResource(R.string.vw5);
        ToastUtils.showWithContext(context, str);
    }
}
