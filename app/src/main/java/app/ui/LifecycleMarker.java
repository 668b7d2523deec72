package app.ui;

/**
 * 生命周期标记接口
 */
public interface LifecycleMarker {
}
