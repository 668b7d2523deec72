/*
 * Stateless singleton implementation of CoHostMarker, reached through its INSTANCE field.
 */
package app.ui;

public final class CoHostStateMarkerD implements CoHostMarker {

    public static final CoHostStateMarkerD INSTANCE = new CoHostStateMarkerD();

}
