/*
 * Single-method contract that reports readiness as a boolean.
 */
package app.ui;

public interface ReadyChecker {
    boolean isReady();
}
