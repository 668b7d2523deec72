/*
 * Confirm callback that shows a fixed string resource as a toast using the host dialog's context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class HostClickToast implements LiveActionCallback {
    public final GameDialog host;

    public HostClickToast(GameDialog host) {
        this.host = host;
    }

    @Override
    public final void onConfirm() {
        Context context = host.getContext();
        String str = DisplayUtils3.getStringResource(R.string.vw5);
        ToastUtils.showWithContext(context, str);
    }
}
