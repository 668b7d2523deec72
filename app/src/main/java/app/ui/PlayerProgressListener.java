/*
 * Receives seek bar touch start, touch stop and progress changes; SeekBarListenerProxy forwards
 * them here.
 */
package app.ui;

import android.widget.SeekBar;

public interface PlayerProgressListener {
    void onStartTrackingTouch(SeekBar seekBar);

    void onStopTrackingTouch(SeekBar seekBar);

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
}
