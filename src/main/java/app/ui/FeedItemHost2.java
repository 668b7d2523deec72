/*
 * An interface giving access to an item's view, playback state and display info.
 */
package app.ui;

import android.view.View;

public interface FeedItemHost2 {

    View getView();

    TriggerResult getPlaybackState();

    VisibleContextInfo getDisplayInfo();
}
