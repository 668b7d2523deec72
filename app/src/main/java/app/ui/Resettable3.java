/*
 * Declares a single reset callback, implemented by StateResetter.
 */
package app.ui;

public interface Resettable3 {
    void reset();
}
