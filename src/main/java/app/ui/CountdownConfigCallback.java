/*
 * Hooks for the countdown config dialog: opening, confirming with config, cycle and traffic data,
 * and dismissal.
 */
package app.ui;

import webcast.data.multi_guest_play.CountdownForAllConfig;

/**
 * 倒计时配置弹窗状态回调
 *
 */
public interface CountdownConfigCallback {
    void onStart();

    void onConfirm(CountdownForAllConfig config, int cycle, PlayTrafficData trafficData);

    void dismiss();
}
