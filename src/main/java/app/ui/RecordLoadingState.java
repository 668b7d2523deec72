/*
 * Mutable loading state whose defaults are the IMMEDIATE load mode, priority 1 and all flags
 * false.
 */
package app.ui;

public final class RecordLoadingState {
  public boolean dirty;
  public boolean visible;
  public boolean loaded;
  public RegisterMode2 loadMode;
  public boolean preloaded;
  public int priority;

  public RecordLoadingState() {
    this.loadMode = RegisterMode2.IMMEDIATE;
    this.priority = 1;
  }
}
