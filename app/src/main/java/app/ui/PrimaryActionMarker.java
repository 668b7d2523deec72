/*
 * Stateless ActionMarker offered through one shared INSTANCE.
 */
package app.ui;

public final class PrimaryActionMarker implements ActionMarker {
    public static final PrimaryActionMarker INSTANCE = new PrimaryActionMarker();
}
