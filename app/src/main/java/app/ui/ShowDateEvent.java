/*
 * Empty singleton page event; share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class ShowDateEvent implements PageEvent5 {
    public static final ShowDateEvent INSTANCE = new ShowDateEvent();
}
