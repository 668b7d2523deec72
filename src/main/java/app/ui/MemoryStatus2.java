/*
 * Memory status readings, plus registration of a MemoryLogger3 callback.
 */
package app.ui;

public interface MemoryStatus2 {
    long getStartTime();

    long getEndTime();

    float getMemoryRate();

    void addCallback(MemoryLogger3 function);

    float getFps();
}
