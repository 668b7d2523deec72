/*
 * Both callbacks ignore the level, so registering this listener never triggers any event.
 */
package app.ui;

/**
 * 空实现的内存压力变化监听器
 */
public final class NoopMemoryLevelListener implements MemoryLevelListener3 {
    @Override
    public void onLevelChanged(CleanLevel level) {

    }

    @Override
    public void onLevelReached(CleanLevel level) {

    }
}
