/*
 * Holds state for the live studio monitor fragment: a dialog, three launched jobs and the time of
 * the last toast. cancelJobs calls LIZ(null) on each job that is set, and showErrorToast limits
 * how often the error toast appears.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlinx.coroutines.JobSupport;

public final class LiveStudioMonitorHelper {
    public LiveDialog dialog;
    /**
     * Stays 0 until the first toast, so the first showErrorToast call always passes the 60000 ms
     * check.
     */
    public long lastToastTime;
    public LaunchedJob statsJob;
    public LaunchedJob refreshJob;
    public LaunchedJob pollJob;
    public final LiveStudioMonitorFragment fragment;

    public final void cancelJobs() {
        JobSupport job = this.statsJob;
        if (job != null) {
            job.LIZ(null);
        }
        JobSupport job2 = this.refreshJob;
        if (job2 != null) {
            job2.LIZ(null);
        }
        JobSupport job3 = this.pollJob;
        if (job3 != null) {
            job3.LIZ(null);
        }
    }

    // Shows the toast at most once per minute.
    public final void showErrorToast() {
        if (System.currentTimeMillis() - this.lastToastTime >= 60000) {
            this.lastToastTime = System.currentTimeMillis();
            // The toast stays on screen for 5000 ms.
            ToastUtils.showToast(R.string.pa4, 5000L);
        }
    }

    public LiveStudioMonitorHelper(DataChannel channel, LiveStudioMonitorFragment liveStudioMonitorFragment) {
        this.fragment = liveStudioMonitorFragment;
    }
}
