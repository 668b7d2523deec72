/*
 * Single-method contract for anything that reports whether it is currently enabled.
 */
package app.ui;

public interface Enablable {
    boolean isEnabled();
}
