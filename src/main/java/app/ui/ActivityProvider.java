/*
 * Supplies a fixed Activity: each get call returns the host activity given at construction,
 * unchanged.
 */
package app.ui;

import android.app.Activity;

/**
 * 封装 host 的 Activity
 */
public final class ActivityProvider implements ActivityProviderSource {
    public final Activity activity;

    public ActivityProvider(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity get() {
        return activity;
    }
}
