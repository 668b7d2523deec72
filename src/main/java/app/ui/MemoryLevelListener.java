/*
 * Forwards pressure levels at or above the monitor's threshold as a physical low-memory trigger.
 */
package app.ui;

/**
 * 内存压力等级监听，达到阈值时触发物理内存事件
 */
public final class MemoryLevelListener implements MemoryLevelListener3 {
    public final MemoryMonitor owner;

    public MemoryLevelListener(MemoryMonitor monitor) {
        this.owner = monitor;
    }

    @Override
    public void onLevelChanged(CleanLevel level) {

    }

    @Override
    public void onLevelReached(CleanLevel level) {
        // Compares the level's ordinal with memoryLevelThreshold; -100 is the default entry in
        // MemoryMonitor.trimLevels, so triggerPhysical accepts it unless that list is changed.
        if (level.ordinal() >= owner.memoryLevelThreshold) {
            owner.triggerPhysical(-100);
        }
    }
}
