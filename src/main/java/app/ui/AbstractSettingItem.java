package app.ui;

/**
 * 设置项抽象基类
 *
 */
public abstract class AbstractSettingItem implements BroadcastMarker {
}
