/*
 * Showdown settings dialog hooks: start, dismissal, live config changes and confirmation with
 * traffic data.
 */
package app.ui;

/**
 * PK惩罚设置弹窗状态回调
 *
 */
public interface GuestShowdownCallback {
    void onStart();

    void onDismiss();

    void onConfigChanged(int loserNum, long duration);

    void onConfirm(long duration, int loserNum, PlayTrafficData trafficData);
}
