/*
 * Plain holder of one final LiveStreamCore reference set at construction.
 */
package app.ui;

/**
 * 引擎引用持有者
 */
public final class EngineHolder {

    public final LiveStreamCore engine;

    public EngineHolder(LiveStreamCore core) {
        this.engine = core;
    }
}
