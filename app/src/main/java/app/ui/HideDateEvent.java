/*
 * Empty singleton page event; share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class HideDateEvent implements PageEvent5 {
    public static final HideDateEvent INSTANCE = new HideDateEvent();
}
