/*
 * Three mutable flags; isFallback is a Boolean that can be null.
 */
package app.ui;

public final class PreloadFlags {
    public boolean isPreloaded;
    public Boolean isFallback;
    public boolean isReady;
}
