/*
 * Event carrying one FansClubState, fixed in a final field at construction.
 */
package app.ui;

public final class FansClubMemberEvent extends BaseFansEvent {
  public final FansClubState member;

  public FansClubMemberEvent(FansClubState member) {
    this.member = member;
  }

}
