/*
 * Holds one shared, mutable static job handle beside a singleton instance.
 */
package app.ui;

public final class CoroutineJobHolder {
    public static JobHandle job;
    public static final CoroutineJobHolder INSTANCE = new CoroutineJobHolder();
}
