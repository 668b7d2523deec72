/*
 * Handles the result of scanning a recorded media file. A null URI counts as failure: it posts a
 * main-thread runnable, logs a warning and reports code 100 as failed. Otherwise it reports
 * success with code -1 and either posts a runnable or, when the record manager is resumed, sets
 * its scan-pending flag instead. Either way, the file at filePath is deleted afterward.
 */
package app.ui;

import Y.ARunnableS104S0100000_19;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bytedance.android.live.broadcast.BaseBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final String filePath;
    public final Context context;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        BaseBroadcastFragment baseBroadcastFragment;
        DataChannel dataChannel = null;
        // The int comparison is only a null test on the URI.
        if ((uri == null ? 1 : 0) != 0) {
            MainThreadHandler.post(new ARunnableS104S0100000_19(this.context, 15));
            Logger26.warn("LiveRecord", "uri is null, scanFile failed!");
            baseBroadcastFragment = LiveRecordManager.currentFragment;
            // Without a current fragment, the report is sent with a null data channel.
            if (baseBroadcastFragment != null) {
                dataChannel = baseBroadcastFragment.getDataChannel();
            }
            LiveRecordMonitor.reportRecordResult(100, dataChannel, false);
        } else {
            // While the record manager is resumed, the pending flag is set instead of posting the
            // runnable.
            if (!LiveRecordManager.resumed) {
                MainThreadHandler.post(new ARunnableS104S0100000_19(this.context, 16));
            } else {
                LiveRecordManager.scanPending = true;
            }
            baseBroadcastFragment = LiveRecordManager.currentFragment;
            if (baseBroadcastFragment != null) {
                dataChannel = baseBroadcastFragment.getDataChannel();
            }
            LiveRecordMonitor.reportRecordResult(-1, dataChannel, true);
            Logger26.info("LiveRecord", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onScanCompleted, ").append(uri)));
        }
        // Runs after both the failure path and the success path.
        FileUtils2.delete(this.filePath);
    }

    public MediaScanCallback(String str, Context context) {
        this.filePath = str;
        this.context = context;
    }
}
