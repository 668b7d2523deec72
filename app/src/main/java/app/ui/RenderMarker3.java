package app.ui;

/**
 * 渲染相关标记接口
 */
public interface RenderMarker3 {
}
