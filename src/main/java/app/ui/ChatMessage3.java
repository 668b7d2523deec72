/*
 * Declares the read, status, timing, visibility, ownership and disposal queries that a
 * public-screen chat message exposes, on top of the message capability interfaces it extends.
 */
package app.ui;

public interface ChatMessage3 extends PublicScreenPageCallback, MessageTagged, MessageReadable, MessageLifecycle, MessageTimed, MessageOwned, HasMessageId, MessageSortable {

    boolean isRead();

    int getStatus();

    long getTime();

    boolean isPinnedOnTop();

    boolean isHidden();

    boolean isSelected();

    /**
     * Pairs with getStatus; the interface itself sets no allowed range for the value.
     */
    void setStatus(int status);

    boolean isExpired();

    boolean isRevoked();

    boolean isHighlighted();

    void setLevel(int i2);

    boolean isSticky();

    boolean isDeleted();

    long getTimestamp();

    CommentConfig3 getSender();

    boolean isAuthorized();

    long getExpiry();

    boolean isLoading();

    boolean isCollapsed();

    boolean isFiltered();

    void dispose();

    CharSequence getContent();

    long getToken();

    boolean instant();
}
