/*
 * Enumerates two source types, CAMERA and PICTURE, carrying no extra data.
 */
package app.ui;

public enum SourceType {
    CAMERA,
    PICTURE;

    SourceType() {
    }
}
