/*
 * Abstract base for leaf events; subclasses add codes, targets or timestamps.
 */
package app.ui;

public abstract class LeafEvent {
    public LeafEvent(){}
}
