package app.ui;

/**
 * 特征开关标记接口
 */
public interface FeatureFlagMarker {
}
