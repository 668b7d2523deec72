/*
 * Event sink that only stores a LiveStreamCore; LinkMicPresenter casts to it to reach the engine.
 */
package app.ui;

/**
 * 持有 LiveStreamCore 引用的事件回调实现
 */
public final class EngineCallbackImpl implements EngineEventSink {

    public final LiveStreamCore engine;

    public EngineCallbackImpl(LiveStreamCore engine) {
        this.engine = engine;
    }
}
