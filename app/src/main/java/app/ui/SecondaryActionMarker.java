/*
 * Stateless ActionMarker offered through one shared INSTANCE.
 */
package app.ui;

public final class SecondaryActionMarker implements ActionMarker {
    public static final SecondaryActionMarker INSTANCE = new SecondaryActionMarker();
}
