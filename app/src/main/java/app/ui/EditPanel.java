/*
 * Panel contract: visibility, show and dismiss, plus host lifecycle callbacks.
 */
package app.ui;

// 编辑面板抽象
public interface EditPanel {
    void setPanelVisible(boolean visible);
    void show();
    void dismiss();
    // 生命周期回调
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
