/*
 * Abstract, memberless base of the preload state singletons.
 */
package app.ui;

public abstract class PreloadState7 {
}
