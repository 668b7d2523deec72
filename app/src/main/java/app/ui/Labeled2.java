/*
 * Abstract base whose subclasses each supply a text label through getLabel.
 */
package app.ui;

public abstract class Labeled2 {
    public abstract String getLabel();
}
