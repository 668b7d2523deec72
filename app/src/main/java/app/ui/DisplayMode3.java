/*
 * Two display modes, normal and amazing, with lowercase constant names.
 */
package app.ui;

public enum DisplayMode3 {
    normal, amazing
}
