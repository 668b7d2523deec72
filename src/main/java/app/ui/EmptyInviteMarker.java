/*
 * Stateless singleton implementation of InviteType3 with no members.
 */
package app.ui;

public final class EmptyInviteMarker implements InviteType3 {
    public static final EmptyInviteMarker INSTANCE = new EmptyInviteMarker();
}
