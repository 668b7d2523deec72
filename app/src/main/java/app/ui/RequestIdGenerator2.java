/*
 * Produces request IDs as decimal strings from one process-wide static counter.
 */
package app.ui;

/**
 * 请求ID生成器
 */
public final class RequestIdGenerator2 {
    public static final LongCounter counter = new LongCounter(0L);

    /**
     * 生成请求ID
     */
    public static String nextId() {
        // Each call bumps the shared counter first and returns the new value as text.
        return String.valueOf(counter.value.incrementAndGet());
    }
}
