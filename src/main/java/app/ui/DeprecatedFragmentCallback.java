/*
 * Guidance callback that keeps the fragment passed to its constructor and receives a boolean
 * result without acting on it.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisDeprecatedFragment;

public final class DeprecatedFragmentCallback implements GuidanceCallback {
    public final MinisDeprecatedFragment fragment;

    public DeprecatedFragmentCallback(MinisDeprecatedFragment minisDeprecatedFragment) {
        this.fragment = minisDeprecatedFragment;
    }

    /**
     * The body is empty, so true and false results lead to the same outcome.
     */
    @Override
    public final void onResult(boolean z) {
    }
}
