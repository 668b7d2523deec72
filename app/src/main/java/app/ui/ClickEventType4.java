/*
 * Click event types whose toString returns their label, so INVITATION_ACCEPTED prints
 * "invitationAccept" rather than its constant name.
 */
package app.ui;

public enum ClickEventType4 {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String label;

    private ClickEventType4(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
