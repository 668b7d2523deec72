/*
 * Holds the feed-model list Type, read once at construction from FriendsV3FeedListType.
 */
package app.ui;

import java.lang.reflect.Type;

public final class FriendsV3FeedTypeHolder {
    public final Type listType;

    public FriendsV3FeedTypeHolder() {
        this.listType = new FriendsV3FeedListType().getType();
    }
}
