/*
 * Event carrying a single long value, set once at construction.
 */
package app.ui;

public final class FansLongEvent extends BaseFansEvent {
  public final long value;

  public FansLongEvent(long value) {
    this.value = value;
  }

}
