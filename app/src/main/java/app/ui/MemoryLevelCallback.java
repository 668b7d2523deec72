/*
 * Abstract callback that receives a memory level as a double; subclasses decide how to react.
 */
package app.ui;

public abstract class MemoryLevelCallback {
    public abstract void onMemoryLevel(double memoryLevel);
}
