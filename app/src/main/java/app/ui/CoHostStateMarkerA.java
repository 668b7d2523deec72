/*
 * Stateless singleton implementation of CoHostMarker, reached through its INSTANCE field.
 */
package app.ui;

public final class CoHostStateMarkerA implements CoHostMarker {

    public static final CoHostStateMarkerA INSTANCE = new CoHostStateMarkerA();

}
