/*
 * Interface with a single method that reports, as a boolean, whether something is currently
 * available.
 */
package app.ui;

public interface ReadyChecker3 {
    boolean isAvailable();
}
