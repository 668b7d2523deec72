/*
 * Wraps a caller's seek bar listener so LiveTextSeekBar can move its label first. A progress
 * change passes through only when the seek bar is present, the value differs from the owner's
 * recorded progress and it lies within 0 to max. Each accepted change updates the label and then
 * forwards with fromUser set to true. Touch start and stop pass straight through.
 */
package app.ui;

import android.widget.SeekBar;

public final class LiveTextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar.OnSeekBarChangeListener listener;
    public final LiveTextSeekBar owner;

    public LiveTextSeekBarListener(LiveTextSeekBar liveTextSeekBar, SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.owner = liveTextSeekBar;
        this.listener = onSeekBarChangeListener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // updateLabel stores the new progress, so a repeated callback for the same value is
        // dropped.
        if (seekBar != null && i != this.owner.progress && i >= 0 && i <= seekBar.getMax()) {
            LiveTextSeekBar liveTextSeekBar = this.owner;
            liveTextSeekBar.updateLabel(seekBar);
            this.listener.onProgressChanged(seekBar, i, true);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.listener.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.listener.onStopTrackingTouch(seekBar);
    }
}
