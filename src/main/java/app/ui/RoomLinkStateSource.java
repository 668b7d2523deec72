package app.ui;

/**
 * getLinkState may return null; LinkUserListHelper checks for it before reading users.
 */
public interface RoomLinkStateSource extends GameLinkSender {
    LinkList getLinkState();
}
