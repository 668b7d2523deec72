/*
 * Empty interface. The OOM handler only checks whether an instance is currently registered.
 */
package app.ui;

public interface MemoryDumpListener {
}
