/*
 * Image source kinds; BITMAP is the only one defined.
 */
package app.ui;

public enum ImageSourceType {
    BITMAP
}
