/*
 * Lists image source kinds; BITMAP is its only constant.
 */
package app.ui;

public enum ImageSourceType2 {
    BITMAP;

    ImageSourceType2() {
    }
}
