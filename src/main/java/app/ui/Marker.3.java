package app.ui;

/**
 * Interface with no methods; implementing it adds no behavior.
 */
public interface Marker {
}
