/*
 * Shared mutable slot for the active PreloadEngine; assigning it changes the engine seen by every
 * later reader.
 */
package app.ui;

/**
 * 当前使用的预加载引擎，默认为空实现
 */
public final class PreloadEngineHolder {
    public static PreloadEngine engine = new NoOpPreloadEngine();
}
