/*
 * Extends ComponentMarker without declaring any operations of its own.
 */
package app.ui;

public interface SlotUIApiC extends ComponentMarker {
}
