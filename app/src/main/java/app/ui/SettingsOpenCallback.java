package app.ui;

/**
 * 设置打开回调接口
 */
public interface SettingsOpenCallback {
}
