/*
 * Single-method listener that receives a danmaku message on each switch.
 */
package app.ui;

public interface GiftBarSwitchListener {
    void onSwitch(DanmakuMessage danmakuMessage);
}
