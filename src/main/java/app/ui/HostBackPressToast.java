/*
 * On back press, shows a fixed string resource as a toast using the host dialog's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class HostBackPressToast implements BackPressHandler10 {
    public final GameDialog host;

    public HostBackPressToast(GameDialog host) {
        this.host = host;
    }

    @Override
    public final void onBackPressed() {
        ToastUtils.showWithContext(host.getContext(), DisplayUtils3.getStringResource(R.string.vw5));
    }
}
