/*
 * Stateless singleton implementation of CoHostMarker, reached through its INSTANCE field.
 */
package app.ui;

public final class CoHostStateMarkerC implements CoHostMarker {

    public static final CoHostStateMarkerC INSTANCE = new CoHostStateMarkerC();

}
