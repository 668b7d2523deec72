/*
 * Interface exposing a feed panel, its state and controller, and a refresh-type consume check.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

public interface FeedPanelHost4 {
    boolean tryConsume(RefreshType refreshType);

    TextureHolder getState();

    BaseListFragmentPanel getPanel();

    RecPositionState getController();
}
