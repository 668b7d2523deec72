/*
 * Event carrying two FansClubState values, first and second, both fixed at construction.
 */
package app.ui;

public final class FansClubPairEvent extends BaseFansEvent {
  public final FansClubState first;
  public final FansClubState second;

  public FansClubPairEvent(FansClubState first, FansClubState second) {
    this.first = first;
    this.second = second;
  }
}
