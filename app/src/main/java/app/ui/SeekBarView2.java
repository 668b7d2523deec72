/*
 * Wraps a seek bar so callers can reach it and show or hide it through a boolean.
 */
package app.ui;

import android.widget.SeekBar;

public interface SeekBarView2 {
    SeekBar getSeekBar();

    boolean getVisibility();

    void setVisibility(boolean visible);
}
