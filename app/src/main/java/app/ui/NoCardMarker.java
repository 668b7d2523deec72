/*
 * Stateless singleton CardMarker, compared by identity through Object's equals.
 */
package app.ui;

public final class NoCardMarker implements CardMarker {

    public static final NoCardMarker INSTANCE = new NoCardMarker();
}
