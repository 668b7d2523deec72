/*
 * Compression choices of none, gzip or deflater, with NONE at ordinal zero.
 */
package app.ui;

public enum CompressionType {
    NONE,
    GZIP,
    DEFLATER;

    private CompressionType() {}
}
