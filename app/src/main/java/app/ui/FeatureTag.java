package app.ui;

/**
 * 特征标签接口
 */
public interface FeatureTag {
}
