/*
 * Single-method interface whose start takes no arguments and returns nothing.
 */
package app.ui;

public interface Startable3 {
    void start();
}
