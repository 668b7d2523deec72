/*
 * Empty singleton page event; share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class ShowLocationEvent implements PageEvent5 {
    public static final ShowLocationEvent INSTANCE = new ShowLocationEvent();
}
