/*
 * Event carrying one FansClubState, fixed in a final field at construction.
 */
package app.ui;

public final class FansClubLevelEvent extends BaseFansEvent {
  public final FansClubState member;

  public FansClubLevelEvent(FansClubState member) {
    this.member = member;
  }

}
