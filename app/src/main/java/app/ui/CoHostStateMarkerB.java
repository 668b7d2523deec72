/*
 * Stateless singleton implementation of CoHostMarker, reached through its INSTANCE field.
 */
package app.ui;

public final class CoHostStateMarkerB implements CoHostMarker {

    public static final CoHostStateMarkerB INSTANCE = new CoHostStateMarkerB();

}
