/*
 * Holds the same three compression choices as a distinct type, not interchangeable with
 * CompressionType.
 */
package app.ui;

public enum CompressionType2 {
    NONE,
    GZIP,
    DEFLATER;

    private CompressionType2() {}
}
