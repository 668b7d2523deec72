/*
 * Sheet state with no fields, used only as a marker subtype of DefaultSheetState.
 */
package app.ui;

public final class GroupInvitationEmptyEvent extends DefaultSheetState {
}
