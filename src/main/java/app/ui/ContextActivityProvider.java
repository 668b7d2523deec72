/*
 * Finds an Activity for the share layout: first from the layout view's Context, and when that
 * yields none, from the top of the activity stack.
 */
package app.ui;

import android.app.Activity;

/**
 * 从 view 的 Context 获取 Activity
 */
public final class ContextActivityProvider implements ActivityProviderSource {
    public final UserQrCodeShareLayout host;

    public ContextActivityProvider(UserQrCodeShareLayout host) {
        this.host = host;
    }

    @Override
    public final Activity get() {
        final Activity activity = ActivityUtils.getActivity(host.getContext());
        return activity == null ? ActivityStack.getTopActivity() : activity;
    }
}
