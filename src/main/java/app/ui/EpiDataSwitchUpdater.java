/*
 * Passes each EPI update to a wrapped listener first, then copies the update's switch and new
 * duration into the shared FeatureReporter. When the switch is off, it disposes the reporter's
 * upload task and its pending upload task, skipping any that is null or already disposed.
 */
package app.ui;

import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkEPIData;

public final class EpiDataSwitchUpdater implements EpiDataListener {
    public final EpiDataListener delegate;
    public final FeatureReporter reporterManager;

    public EpiDataSwitchUpdater(EpiDataListener delegate, FeatureReporter reporterManager) {
        this.delegate = delegate;
        this.reporterManager = reporterManager;
    }

    @Override
    public final void onEpiData(DownlinkEPIData data) {
        // Forward EPI update to delegate
        this.delegate.onEpiData(data);

        // Update reporter manager fields
        this.reporterManager.firstRun = data.getSwitch();
        this.reporterManager.duration = data.getNewDuration();

        // If reporter disabled, cancel any tasks
        if (!this.reporterManager.firstRun) {
            Disposable8 uploadTask = this.reporterManager.uploadDisposable;
            if (uploadTask != null && !uploadTask.isDisposed()) {
                LiveUtilsKt.disposeSafely(uploadTask);
            }

            Disposable8 pendingTask = this.reporterManager.pendingUpload;
            if (pendingTask != null && !pendingTask.isDisposed()) {
                LiveUtilsKt.disposeSafely(pendingTask);
            }
        }
    }
}
