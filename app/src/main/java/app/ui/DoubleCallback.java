/*
 * Single-method callback that hands one primitive double to its implementer.
 */
package app.ui;

public interface DoubleCallback {
    void accept(double val);
}
