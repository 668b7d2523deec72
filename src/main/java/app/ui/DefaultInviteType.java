/*
 * Stateless InviteType3 implementation that adds no members and is shared through its INSTANCE
 * singleton.
 */
package app.ui;

public final class DefaultInviteType implements InviteType3 {
    public static final DefaultInviteType INSTANCE = new DefaultInviteType();

    public DefaultInviteType() {
    }
}
