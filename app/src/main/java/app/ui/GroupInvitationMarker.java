/*
 * Declares an empty final class with no fields or methods, so it has no behaviour of its own.
 */
package app.ui;

public final class GroupInvitationMarker {
}
