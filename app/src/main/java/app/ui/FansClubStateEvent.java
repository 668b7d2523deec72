/*
 * Event carrying one FansClubState, fixed in a final field at construction.
 */
package app.ui;

public final class FansClubStateEvent extends BaseFansEvent {
  public final FansClubState member;

  public FansClubStateEvent(FansClubState member) {
    this.member = member;
  }

}
