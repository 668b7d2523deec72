/*
 * Single-method interface for objects that are started by calling start.
 */
package app.ui;

public interface Startable2 {
    void start();
}
