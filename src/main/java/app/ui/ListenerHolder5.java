/*
 * Holds one static PageTree reference, initially null.
 */
package app.ui;

public final class ListenerHolder5 {
    public static PageTree listener;
}
