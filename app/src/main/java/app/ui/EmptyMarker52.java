/*
 * Stateless singleton DataMarker; compare by reference, since equals is not overridden.
 */
package app.ui;

public final class EmptyMarker52 implements DataMarker {
    public static final EmptyMarker52 INSTANCE = new EmptyMarker52();
}
