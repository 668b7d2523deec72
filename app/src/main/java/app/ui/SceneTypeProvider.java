/*
 * Interface that exposes two integer codes, a scene and a type.
 */
package app.ui;

/**
 * 获取场景类型
 */
public interface SceneTypeProvider {
    public abstract int getScene();
    public abstract int getType();
}
