/*
 * Filters feed video events before they reach the story collection component's event bus, so only
 * event types in the shared list get through.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryCollectionViewPagerComponent;

public final class CollectionEventForwarder<T> implements FeedEventListener {
    public final StoryCollectionViewPagerComponent component;

    public CollectionEventForwarder(StoryCollectionViewPagerComponent component) {
        this.component = component;
    }

    // Forwards only the event types in the allowed list; others are logged and dropped.
    @Override // app.ui.FeedEventListener
    public final void onEvent(Object event) {
        // An argument that is not a VideoEvent makes this cast throw ClassCastException.
        VideoEvent it = (VideoEvent) event;
        if (it != null) {
            // Membership is tested on the event's integer type; a null event is ignored without
            // any log line.
            if (DefaultIntList.list.contains(it.type)) {
                this.component.requireBinding().eventBus.onEvent(it);
                return;
            }
            StringBuilderUtils.debug(StringBuilderUtils.obtain().append("intercept : eventType = ").append(Integer.valueOf(it.type)).append(", event = ").append(it));
        }
    }
}
