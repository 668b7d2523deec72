/*
 * Contract for an object that reports readiness and can be reset.
 */
package app.ui;

public interface Controllable {
    boolean isReady();

    void reset();
}
