/*
 * Empty class with no state; equals is identity, inherited from Object.
 */
package app.ui;

public final class EmptyPayload {
    public EmptyPayload() {
    }
}
