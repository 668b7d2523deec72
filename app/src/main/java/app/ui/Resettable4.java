/*
 * Declares one method, reset, that takes no arguments and returns nothing.
 */
package app.ui;

public interface Resettable4 {
    void reset();
}
