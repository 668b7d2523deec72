/*
 * Reacts to DM open and close events for a PcsDmEntranceManager. Its dmOpened flag ensures that
 * repeated open events are handled once; pause and resume do nothing.
 */
package app.ui;

public final class PcsDmLifecycleListener implements LifecycleListener10 {
    public final PcsDmEntranceManager owner;

    public PcsDmLifecycleListener(PcsDmEntranceManager pcsDmEntranceManager) {
        this.owner = pcsDmEntranceManager;
    }

    @Override
    public final void onOpen() {
        // On open, this dismisses the owner's callback if one is set. It then reports an abort on
        // the tracker for the current entrance type with the stored params and increments the DM
        // open counter.
        if (this.owner.dmOpened) {
            return;
        }
        this.owner.dmOpened = true;
        PcsDmEntranceManager pcsDmEntranceManager = this.owner;
        Dismissible2 dismissible2 = pcsDmEntranceManager.callback;
        if (dismissible2 != null) {
            dismissible2.dismiss();
        }
        pcsDmEntranceManager.formTrackers[pcsDmEntranceManager.entranceType].reportAbort(pcsDmEntranceManager.params);
        LiveCounters.INSTANCE.increment(1, "smb_viewer_dm_open_count");
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onClose() {
        PcsDmEntranceManager pcsDmEntranceManager = this.owner;
        // Clearing the flag lets the next open event be handled again.
        pcsDmEntranceManager.dmOpened = false;
        int entranceType = pcsDmEntranceManager.entranceType;
        // The suggested-question entrance reports on the first tracker while its timeout is pending.
        if (entranceType == 1) {
            FormPageTracker formPageTracker = pcsDmEntranceManager.formTrackers[0];
            if (formPageTracker.timeoutId != 0) {
                formPageTracker.reportResume(pcsDmEntranceManager.params);
                return;
            }
        }
        pcsDmEntranceManager.formTrackers[entranceType].reportResume(pcsDmEntranceManager.params);
    }

    @Override
    public final void onResume() {
    }
}
