/*
 * Per-container flags that keep one-time close steps from repeating.
 */
package app.ui;

public final class ContainerState2 {
   public boolean payInTriggered;
   public boolean seamlessInserted;
   public boolean backRouted;
   public boolean closeReported;
}
