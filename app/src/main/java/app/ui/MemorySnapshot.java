/*
 * Mutable holder for three memory readings that MemoryMonitor2 fills and MemoryLogger2 prints.
 */
package app.ui;

public final class MemorySnapshot {
   public long appMemory;
   public long availableMemory;
   public long systemMemory;
}
