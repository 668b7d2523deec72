/*
 * Shared volatile int flag that starts at -1, so writes are visible across threads.
 */
package app.ui;

public final class MonitorStateHolder {
    public static volatile int state = -1;
}
