/*
 * Empty marker interface with no methods; InviteGuestConfig implements it.
 */
package app.ui;

public interface ShareMarker {
}
