package app.ui;

/**
 * 面板项抽象基类
 *
 */
public abstract class AbstractPanelItem implements BroadcastMarker {
}
