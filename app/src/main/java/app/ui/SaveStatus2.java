/*
 * Status values; SaveResultMapper returns only CMD_HANDLED, SAVED, INVALID_MSG, UNSUPPORTED or
 * FAILED_TO_SAVE.
 */
package app.ui;

public enum SaveStatus2 {
    UNSUPPORTED,
    FAILED_TO_DECODE,
    CURSOR_IS_ZERO,
    CURSOR_TOO_OLD,
    CURSOR_TOO_NEW,
    INVALID_MSG,
    CMD_HANDLED,
    SAVED,
    SKIPPED_SAVE,
    FAILED_TO_SAVE,
    UNKNOWN,
}
