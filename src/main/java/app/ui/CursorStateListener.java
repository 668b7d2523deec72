/*
 * Handles cursor start events for SoundAdjustFragment. The first onStart only sets the shared
 * initialized flag. Each later onStart marks a move and commits the timeline editor.
 */
package app.ui;

public final class CursorStateListener implements CursorStateCallbacks {

    public final SoundAdjustFragment fragment;

    public CursorStateListener(SoundAdjustFragment soundAdjustFragment) {
        this.fragment = soundAdjustFragment;
    }

    @Override
    public final void onStart() {
        if (this.fragment.initialized) {
            this.fragment.getTimelineEditor().markOperation("move");
            this.fragment.getTimelineEditor().commit();
        }
        this.fragment.initialized = true;
    }

    @Override
    public final void onStateChanged(int i) {
        // State 0 only triggers getCurrentSlot; other states are ignored.
        if (i == 0) {
            this.fragment.getCurrentSlot();
        }
    }
}
