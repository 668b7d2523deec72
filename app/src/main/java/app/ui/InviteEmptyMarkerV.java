/*
 * Empty final marker class with no fields, methods or behaviour.
 */
package app.ui;

public final class InviteEmptyMarkerV {
}
