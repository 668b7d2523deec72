/*
 * Declares a single reload operation that reports its outcome as a boolean.
 */
package app.ui;

public interface Reloadable {
    boolean reload();
}
