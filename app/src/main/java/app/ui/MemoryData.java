/*
 * Wraps any collected memory result object as a performance result.
 */
package app.ui;

public final class MemoryData extends PerfResult {
    public MemoryData(Object obj) {
        super(obj);
    }
}
