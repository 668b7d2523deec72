/*
 * Callbacks told when a PlayImage is removed, selected or updated.
 */
package app.ui;

import webcast.data.multi_guest_play.PlayImage;

public interface PlayImageListener {
    void onPlayImageRemoved(PlayImage image);

    void onPlayImageSelected(PlayImage image);

    void onPlayImageUpdated(PlayImage image);
}
