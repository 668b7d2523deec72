/*
 * Stores each memory snapshot in the pool, then recomputes the pool's pressure level from CPU and
 * memory.
 */
package app.ui;

/**
 * 内存压力监听器
 */
public final class MemoryStateListenerImpl implements ResourceStateListener {
    @Override
    public void onStateChanged(Object sender, Object state) {
        MiloThreadPool.memoryState = (MemInfo) state;
        MiloThreadPool.INSTANCE.getClass();
        MiloThreadPool.updateResourceLevel();
    }
}
