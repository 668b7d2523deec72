/*
 * No-argument callback that QuickConnectAdapter passes into every view holder it creates or binds.
 */
package app.ui;

/**
 * 快速连接动作监听接口。
 */
public interface ActionListener6 {
    void onAction();
}
