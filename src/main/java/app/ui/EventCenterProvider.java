package app.ui;

import com.ss.android.ugc.feed.platform.panel.base.EventCenter;

/** Exposes the {@link EventCenter}. */
public interface EventCenterProvider {

    /**
     * FeedCellView extends this, so every feed cell must supply one.
     */
    EventCenter getEventCenter();
}
