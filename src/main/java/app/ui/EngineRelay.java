/*
 * EngineListener implementation that only stores the LiveStreamCore passed to its constructor.
 */
package app.ui;

/**
 * 持有 LiveStreamCore 引用的引擎监听器
 */
public final class EngineRelay implements EngineListener {

    public final LiveStreamCore engine;

    public EngineRelay(LiveStreamCore engine) {
        this.engine = engine;
    }
}
