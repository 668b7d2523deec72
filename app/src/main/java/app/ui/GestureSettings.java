package app.ui;

/**
 * 手势设置
 */
public final class GestureSettings extends GestureSettingsBase {

}
