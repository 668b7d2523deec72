/*
 * Holds two static long fields, startTime and endTime, plus a singleton instance.
 */
package app.ui;

public final class SugTimeHolder {

    public static long startTime;
    public static long endTime;
    public static final SugTimeHolder INSTANCE = new SugTimeHolder();
}
