/*
 * On confirm, shows a fixed string resource as a toast in the host dialog's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class HostClickToastAlt implements LiveActionCallback {
    public final GameDialog host;

    public HostClickToastAlt(GameDialog host) {
        this.host = host;
    }

    @Override
    public final void onConfirm() {
        ToastUtils.showWithContext(host.getContext(), DisplayUtils3.getStringResource(R.string.vw5));
    }
}
