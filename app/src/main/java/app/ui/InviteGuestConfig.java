/*
 * Stateless singleton ShareMarker exposed through its shared INSTANCE field.
 */
package app.ui;

public final class InviteGuestConfig implements ShareMarker {
    public static final InviteGuestConfig INSTANCE = new InviteGuestConfig();
}
