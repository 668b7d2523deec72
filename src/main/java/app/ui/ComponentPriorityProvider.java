package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

/**
 * Single-method interface that returns feed component priority data on request.
 */
public interface ComponentPriorityProvider {
    FeedComponentPriorityData getComponentPriority();
}
