/*
 * FeatureMarker2 implementation carrying only a final LiveStreamCore reference, with no behavior.
 */
package app.ui;

/**
 * 持有 LiveStreamCore 引用的特征对象
 */
public final class FeatureHolder3 implements FeatureMarker2 {

    public final LiveStreamCore engine;

    public FeatureHolder3(LiveStreamCore core) {
        this.engine = core;
    }
}
