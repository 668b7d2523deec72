/*
 * Immutable holder of a single Clock2 delegate given at construction.
 */
package app.ui;

public final class ModelHolder {

    public final Clock2 delegate;

    public ModelHolder(Clock2 delegate) {
        this.delegate = delegate;
    }
}
