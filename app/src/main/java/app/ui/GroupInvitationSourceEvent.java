/*
 * Sheet state that carries one source string, fixed at construction.
 */
package app.ui;

public final class GroupInvitationSourceEvent extends DefaultSheetState {
    public final String source;

    public GroupInvitationSourceEvent(String source) {
        this.source = source;
    }
}
