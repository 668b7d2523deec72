/*
 * Abstract base type; ProgressSuccess and FailedState3 are its subclasses here.
 */
package app.ui;

public abstract class ProgressResult {
    public ProgressResult() {
    }
}
