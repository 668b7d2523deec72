/*
 * Wraps any collected CPU result object as a performance result.
 */
package app.ui;

public final class CpuData extends PerfResult {
    public CpuData(Object obj) {
        super(obj);
    }
}
