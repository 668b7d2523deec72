/*
 * No-argument callback that QuickConnectAdapter stores on each MicRoomStatusViewHolder it binds.
 */
package app.ui;

/**
 * 快速连接关闭回调接口。
 */
public interface DismissCallback3 {
    void onDismiss();
}
