package app.ui;

/**
 * 引擎特征标记接口
 */
public interface EngineFeatureMarker {
}
