/*
 * Single-method interface through which an implementer reports whether it is preloaded.
 */
package app.ui;

public interface PreloadStateChecker {
    boolean isPreloaded();
}
