/*
 * Supplies the app's id, display name and short version string.
 */
package app.ui;

public interface ClientInfoProvider2 {
    String getAppId();

    String getAppName();

    String getShortVersionCode();
}
