/*
 * Opens a named Keva key-value repository once for each instance and exposes it to callers.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LaunchCountStore {

  public final Keva keva = Keva.getRepo("fwhc_launch_count_keva");

  public LaunchCountStore() {
   }
}
