/*
 * Holds only a shared INSTANCE; the class declares no other members.
 */
package app.ui;

public final class SeriesHolder {
    public static final SeriesHolder INSTANCE = new SeriesHolder();
}
