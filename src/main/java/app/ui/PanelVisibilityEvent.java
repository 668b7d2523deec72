/*
 * Immutable event carrying a visible flag, the Aweme and the list panel. Unlike the Aweme events,
 * it is sent through EventBus3 instead of EventBus2, and post and postSticky return this instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PanelVisibilityEvent implements IEvent {

    public final boolean visible;

    public final Aweme aweme;

    public final IBaseListFragmentPanel panel;

    public PanelVisibilityEvent(boolean visible, Aweme aweme, IBaseListFragmentPanel panel) {
        this.visible = visible;
        this.aweme = aweme;
        this.panel = panel;
    }

    @Override
    public final IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
