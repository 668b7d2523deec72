/*
 * Read-only contract exposing current, SIM country and system region strings.
 */
package app.ui;

public interface RegionInfoProvider2 {
    String getCurrentRegion();
    String getSimCountry();
    String getSysRegion();
}
