/*
 * Enumerates the photo size modes that callers choose between.
 */
package app.ui;

public enum PhotoSizeMode {
    SMALL,
    DEFAULT,
    CUSTOM
}
