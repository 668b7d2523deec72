/*
 * Supplies Awemes around the controller panel's position. Each getter fetches the panel again and
 * returns null, or -1 for the position, when there is no panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

public final class PlayerAwemeProvider implements AwemeProvider2 {

    public final PlayerController controller;

    public PlayerAwemeProvider(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public Aweme getCurrentAweme() {
        IBaseListFragmentPanel panel = controller.getPanel();
        // Returns the item before the panel's current Aweme, not the current Aweme itself.
        return panel == null ? null : panel.getAwemeBefore(panel.getCurrentAweme());
    }

    @Override
    public int getPosition() {
        PlayerFeedList panel = controller.getPanel();
        // The index comes straight from the panel's getCurrentIndex.
        return panel == null ? -1 : panel.getCurrentIndex();
    }

    @Override
    public Aweme getNextAweme() {
        IBaseListFragmentPanel panel = controller.getPanel();
        // Returns the item after the panel's current Aweme.
        return panel == null ? null : panel.getAwemeAfter(panel.getCurrentAweme());
    }

    @Override
    public Aweme getPreviousAweme() {
        PlayerFeedList panel = controller.getPanel();
        // Returns the panel's current Aweme itself.
        return panel == null ? null : panel.getCurrentAweme();
    }
}
