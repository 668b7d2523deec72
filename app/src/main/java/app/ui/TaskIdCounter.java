package app.ui;

/**
 * Global incremental id generator for network tasks.
 */
public final class TaskIdCounter {
    /**
     * Shared by requests, downloads and sockets, so their ids never collide while below overflow.
     * The first id is 1, and after Integer.MAX_VALUE the ids wrap to negative values.
     */
    public static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger(0);
}
