/*
 * Three access modes: read and write, read only, or write only.
 */
package app.ui;

public enum AccessMode {
    READ_AND_WRITE,
    READ_ONLY,
    WRITE_ONLY;

    AccessMode() {}
}
