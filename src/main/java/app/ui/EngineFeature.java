/*
 * Feature marker implementation whose only state is a final LiveStreamCore reference.
 */
package app.ui;

/**
 * 引擎特征（持有 LiveStreamCore 引用）
 */
public final class EngineFeature implements EngineFeatureMarker {

    public final LiveStreamCore engine;

    public EngineFeature(LiveStreamCore core) {
        this.engine = core;
    }
}
