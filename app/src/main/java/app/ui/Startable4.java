/*
 * Single-method contract for objects that start with no arguments.
 */
package app.ui;

public interface Startable4 {
    void start();
}
