/*
 * Abstract base for preload stages; subclasses supply a string through getValue.
 */
package app.ui;

public abstract class PreloadState8 {
    public PreloadState8() {
    }

    public abstract String getValue();
}
