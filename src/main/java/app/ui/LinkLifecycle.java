/*
 * Lifecycle contract with start, stop and a state flow exposed through getStateFlow.
 */
package app.ui;

public interface LinkLifecycle {
    Flow3 getStateFlow();

    void start();

    void stop();
}
