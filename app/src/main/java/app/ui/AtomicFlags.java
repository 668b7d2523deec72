/*
 * Two shared volatile static fields, starting as false and zero.
 */
package app.ui;

public final class AtomicFlags {
    public static volatile boolean ready = false;
    public static volatile Integer valid = 0;
}
