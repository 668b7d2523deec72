/*
 * A single shared event instance; the class declares no fields of its own.
 */
package app.ui;

public final class GuestMatchEntryAction extends LinkPlayerStateEventBase {
    public static final GuestMatchEntryAction INSTANCE = new GuestMatchEntryAction();
}
