/*
 * Two static volatile fields, a hit count and a hit time, whose writes are visible across threads.
 */
package app.ui;

public final class CounterHolder {
    public static volatile int hitCount;
    public static volatile long hitTime;
}
