/*
 * Empty singleton page event; share INSTANCE rather than creating new ones.
 */
package app.ui;

public final class ClearLocationEvent implements PageEvent5 {
    public static final ClearLocationEvent INSTANCE = new ClearLocationEvent();
}
