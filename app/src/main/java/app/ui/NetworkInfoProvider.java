/*
 * Supplies network and SIM operator strings plus Wi-Fi frequency and RSSI.
 */
package app.ui;

public interface NetworkInfoProvider {
    String getNetworkOperator();

    String getSimOperator();

    int getWifiFrequency();

    int getWifiRssi();
}
