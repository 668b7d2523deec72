/*
 * Empty final class whose only role is being an AnchorMarker.
 */
package app.ui;

public final class AnchorStubA implements AnchorMarker {
}
