/*
 * Builds a version string from Build.DISPLAY, an underscore, and then the ro.gn.sv.version system
 * property, which is read once at construction.
 */
package app.ui;

import android.os.Build;

public final class GnVersionProvider extends BuildDisplayVersionProvider {

  public final String gnVersion;
  
  public GnVersionProvider() {
    this.gnVersion = SystemPropertiesReader.getProperty("ro.gn.sv.version");
  }

  @Override
  public String getVersion() {
    // Joins the parts with no checks; e.g. display "X1" and property "V2" give "X1_V2".
    return StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append(Build.DISPLAY)
            .append("_")
            .append(gnVersion)
    );
  }
}
