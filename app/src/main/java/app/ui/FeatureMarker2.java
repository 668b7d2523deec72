package app.ui;

/**
 * 特征标记接口
 */
public interface FeatureMarker2 {
}
