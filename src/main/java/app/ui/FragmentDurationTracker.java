/*
 * Measures how long the fragment stays visible between app lifecycle callbacks. onResume stamps
 * the start time into the fragment's showStartTime, and onPause reports the elapsed interval
 * together with the page's mix host view. The monotonic elapsedRealtime clock is used so
 * wall-clock changes don't skew durations.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class FragmentDurationTracker implements AppLifecycleCallback {
    public final GameDetailMixPageBaseFragment fragment;

    public FragmentDurationTracker(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final void onResume(Context context) {
        this.fragment.showStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onPause(Context context) {
        // A start time of zero or less means no resume was recorded, so nothing is reported.
        if (this.fragment.showStartTime > 0) {
            long jElapsedRealtime = SystemClock.elapsedRealtime() - this.fragment.showStartTime;
            MixPageListener pageListener = this.fragment.pageListener;
            // A missing page listener still produces a report, with null passed for the mix page.
            GameCtaReporter.reportPageDuration(jElapsedRealtime, pageListener != null ? pageListener.getMixPage() : null);
        }
    }
}
