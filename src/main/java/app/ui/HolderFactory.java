package app.ui;

/**
 * Supplies DecayState instances through newHolder; the type parameter T plays no part in the
 * method.
 */
public interface HolderFactory<T> {
    DecayState newHolder();
}
