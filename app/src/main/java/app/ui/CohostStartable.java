/*
 * Single-method contract for objects that can be told to start.
 */
package app.ui;

public interface CohostStartable {
    void onStart();
}
