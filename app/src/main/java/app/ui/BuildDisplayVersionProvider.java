/*
 * Supplies a device version string from Build.DISPLAY, falling back to "unknown" when that field
 * is null.
 */
package app.ui;

import android.os.Build;

import java.util.Locale;

public abstract class BuildDisplayVersionProvider {

  public static final Locale defaultLocale = Locale.getDefault();

  public String getVersion() {
    return Build.DISPLAY != null ? Build.DISPLAY : "unknown";
  }
}
