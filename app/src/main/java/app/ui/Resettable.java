/*
 * Single-method contract: implementers expose a no-argument reset().
 */
package app.ui;

public interface Resettable {
    void reset();
}
