/*
 * Single-method callback that is handed a DownlinkEPIData object.
 */
package app.ui;

import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkEPIData;

public interface EpiDataListener {
    void onEpiData(DownlinkEPIData data);
}
