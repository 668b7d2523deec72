/*
 * Enum with exactly two constants, ATTACH and DETACH, and no fields.
 */
package app.ui;

public enum AttachDetachEvent {
    ATTACH,
    DETACH
}
