/*
 * Observable contract for RefreshPayload values; it adds no members.
 */
package app.ui;

public interface FriendsTabObserver extends Observable4<RefreshPayload> {
}
