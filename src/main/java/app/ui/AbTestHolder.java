/*
 * Volatile static slots for the experiment getter and flags, so writes are visible across threads.
 */
package app.ui;

public final class AbTestHolder {

    public static volatile AbTestGetterImpl getter;
    public static volatile AbTestFlags3 flags;

}
