/*
 * Callback contract with a single no-argument check method that returns nothing.
 */
package app.ui;

public interface Checker {
    void check();
}
