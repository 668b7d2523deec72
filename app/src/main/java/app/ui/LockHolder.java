/*
 * Provides one shared LOCK instance that synchronized blocks use as their monitor object.
 */
package app.ui;

public final class LockHolder {
    public static final LockHolder LOCK = new LockHolder();
}
