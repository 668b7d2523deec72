/*
 * Base type of the events that tell why a chip's selection changed.
 */
package app.ui;

public abstract class ChipSelectionEvent {
}
