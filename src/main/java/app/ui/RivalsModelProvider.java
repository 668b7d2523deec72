/*
 * Returns the shared AnchorCoHostMonitor, created lazily on first access through its instanceLazy
 * holder.
 */
package app.ui;

public final class RivalsModelProvider {
   public static AnchorCoHostMonitor get() {
      return AnchorCoHostMonitor.instanceLazy.getValue();
   }
}
