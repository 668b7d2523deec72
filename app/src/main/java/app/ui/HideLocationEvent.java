/*
 * Empty singleton page event; share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class HideLocationEvent implements PageEvent5 {
    public static final HideLocationEvent INSTANCE = new HideLocationEvent();
}
