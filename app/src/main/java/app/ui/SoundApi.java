/*
 * Component marker for sound features; it declares no methods of its own.
 */
package app.ui;

public interface SoundApi extends ComponentMarker {
}
