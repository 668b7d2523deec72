/*
 * Stores each CPU snapshot in the pool, then recomputes the pool's pressure level from CPU and
 * memory.
 */
package app.ui;

/**
 * CPU压力监听器
 */
public final class CpuStateListener2 implements CpuStateObserver {
    @Override
    public void onStateChanged(Object sender, Object state) {
        MiloThreadPool.cpuState = (CpuSnapshot2) state;
        MiloThreadPool.INSTANCE.getClass();
        MiloThreadPool.updateResourceLevel();
    }
}
