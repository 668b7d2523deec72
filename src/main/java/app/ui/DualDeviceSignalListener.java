/*
 * Callback contract that receives availability changes and downlink GameDualDeviceSignalData
 * messages for a dual-device signal channel.
 */
package app.ui;

import com.bytedance.android.livesdk.signaling.model.downlink.GameDualDeviceSignalData;

/**
 * 双端设备信令监听器 — 监听双端设备信令下行消息和可用性变更。
 */
public interface DualDeviceSignalListener {

    void onAvailabilityChanged(boolean available);

    void onDualDeviceSignal(GameDualDeviceSignalData signalData);
}
