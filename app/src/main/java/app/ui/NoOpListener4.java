/*
 * Stateless singleton that implements CoHostMarker and has no members of its own.
 */
package app.ui;

public final class NoOpListener4 implements CoHostMarker {

    public static final NoOpListener4 INSTANCE = new NoOpListener4();
}
