/*
 * Receives a changed CountdownConfig and a flag named for user origin.
 */
package app.ui;

import webcast.data.multi_guest_play.CountdownConfig;

public interface OnCountdownChangedListener {
    void onConfigChanged(CountdownConfig config, boolean fromUser);
}
