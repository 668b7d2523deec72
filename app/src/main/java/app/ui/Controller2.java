/*
 * Declares a contract with two calls, start and clear; implementations define their effects.
 */
package app.ui;

public interface Controller2 {
    void start();

    void clear();
}
