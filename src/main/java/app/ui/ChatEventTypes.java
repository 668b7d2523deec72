/*
 * Holds one check that is true only for DotBadge or CountBadge unread states; null yields false.
 */
package app.ui;

public final class ChatEventTypes {

    public final static boolean isStrangerState(UnreadViewState unreadViewState) {
        return unreadViewState instanceof DotBadge || unreadViewState instanceof CountBadge;
    }
}
