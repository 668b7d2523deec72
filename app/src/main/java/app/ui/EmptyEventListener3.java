/*
 * Extends ComponentMarker without adding methods, so implementers carry only that marker type.
 */
package app.ui;

public interface EmptyEventListener3 extends ComponentMarker
{
}
