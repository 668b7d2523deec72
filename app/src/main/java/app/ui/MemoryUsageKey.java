/*
 * Singleton feature setting keyed memory_usage whose default value is 0.0f.
 */
package app.ui;

public final class MemoryUsageKey extends FeatureSetting<Float> {
    public static final MemoryUsageKey INSTANCE = new MemoryUsageKey();

    public MemoryUsageKey() {
        super("memory_usage", Float.valueOf(0.0f));
    }
}
