/*
 * Supplies device and app identifiers, account and network providers, an activity check, and a
 * lifecycle of initialize, isReady and dispose.
 */
package app.ui;

public interface PigeonHostInfo {
    String getDeviceId();
    String getInstallId();
    int getAppId();
    String getSecUid();
    boolean isAppBackground();
    void initialize(AppConfig config, BridgeCallback4 callback);
    void dispose();
    boolean isReady();
    PigeonAuthProvider getAccountInfo();
    TargetIdcFetcher getNetworkClient();
    ActiveCheck getActiveCheck();
}
