/*
 * Abstract base whose subclasses inherit a public, mutable Dismissible2 callback field.
 */
package app.ui;

public abstract class HolderBase2 {
    public Dismissible2 callback;
}
