/*
 * Declares a marker interface with no methods, used as the preload callback type.
 */
package app.ui;

public interface PreloadListener4 {
}
